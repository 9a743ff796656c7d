/*
 * Groups the quiz questions of one video under its video_key so they can be stored as one row by
 * VideoKeyDtoDao and passed between Android components as a Parcelable. The question list is
 * written as a typed list and rebuilt with QADto.CREATOR.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * video_key  作为唯一主键
 */


public class VideoKeyDto implements Parcelable {
    /**
     * 视频唯一标识字符串
     */
    private String video_key;

    public String getVideo_key() {
        return video_key;
    }

    public void setVideo_key(String video_key) {
        this.video_key = video_key;
    }

    public List<QADto> getQA() {
        return QA;
    }

    public void setQA(List<QADto> QA) {
        this.QA = QA;
    }

    /**
     * 问答列表
     */
    private List<QADto> QA;

    public VideoKeyDto(String video_key, List<QADto> QA) {
        this.video_key = video_key;
        this.QA = QA;
    }

    public VideoKeyDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.video_key);
        // writeTypedList stores each question through its own writeToParcel; createTypedArrayList
        // below reverses this.
        dest.writeTypedList(this.QA);
    }

    protected VideoKeyDto(Parcel in) {
        this.video_key = in.readString();
        // Each QADto is rebuilt by QADto.CREATOR, in the order the typed list was written.
        this.QA = in.createTypedArrayList(QADto.CREATOR);
    }

    public static final Parcelable.Creator<VideoKeyDto> CREATOR = new Parcelable.Creator<VideoKeyDto>() {
        @Override
        public VideoKeyDto createFromParcel(Parcel source) {
            return new VideoKeyDto(source);
        }

        @Override
        public VideoKeyDto[] newArray(int size) {
            return new VideoKeyDto[size];
        }
    };
}
