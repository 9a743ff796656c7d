/*
 * Groups a named list of DownloadDto items, together with an authCode string, as one expandable
 * header row for a list adapter, and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle name, authCode and downloads in the same order,
 * which must stay in step.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class VirtualLessonDto extends AbstractExpandableItem<DownloadDto> implements Parcelable,MultiItemEntity {
    private String name;

    private String authCode;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    private ArrayList<DownloadDto> downloads;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<DownloadDto> getDownloads() {
        return downloads;
    }

    public void setDownloads(ArrayList<DownloadDto> downloads) {
        this.downloads = downloads;
}

    public VirtualLessonDto() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.authCode);
        // writeTypedList accepts a null list and createTypedArrayList then returns null, so a null
        // downloads field survives the round trip.
        dest.writeTypedList(this.downloads);
    }

    protected VirtualLessonDto(Parcel in) {
        this.name = in.readString();
        this.authCode = in.readString();
        this.downloads = in.createTypedArrayList(DownloadDto.CREATOR);
    }

    public static final Parcelable.Creator<VirtualLessonDto> CREATOR = new Parcelable.Creator<VirtualLessonDto>() {
        @Override
        public VirtualLessonDto createFromParcel(Parcel source) {
            return new VirtualLessonDto(source);
        }

        @Override
        public VirtualLessonDto[] newArray(int size) {
            return new VirtualLessonDto[size];
        }
    };

    @Override
    public int getItemType() {
        // Every instance reports item type 0 and level 0, so the adapter treats all of them as the
        // same kind of top-level row.
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
