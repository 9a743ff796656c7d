/*
 * Holds watermark settings (image URL, fixed flag, opacity, interval and a time string) plus an
 * isUpdate flag. It is a Parcelable and also the entity that WaterDtoDao stores, with watermarkUrl
 * as the key. The Integer fields are nullable and keep null both through a Parcel and in the
 * database.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * 水印dto
 */
public class WaterDto implements Parcelable{
    //是否是在需要更新时，主动加载的，
    private boolean isUpdate;
    private String watermarkUrl;

    private Integer is_fix_watermark;

    private Integer opacity;

    private Integer interval;

    private String time;

    /**
     * isUpdate()/setUpdate and getIsUpdate/setIsUpdate read and write the same field; WaterDtoDao
     * uses the getIsUpdate/setIsUpdate pair.
     */
    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public String getWatermarkUrl() {
        return this.watermarkUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    public Integer getIs_fix_watermark() {
        return this.is_fix_watermark;
    }

    public void setIs_fix_watermark(Integer is_fix_watermark) {
        this.is_fix_watermark = is_fix_watermark;
    }

    public Integer getOpacity() {
        return this.opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public Integer getInterval() {
        return this.interval;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public WaterDto() {
    }

    /**
     * Parameter order follows the column order that WaterDtoDao.readEntity passes, with isUpdate
     * last, not the field declaration order.
     */
    public WaterDto(String watermarkUrl, Integer is_fix_watermark, Integer opacity,
            Integer interval, String time, boolean isUpdate) {
        this.watermarkUrl = watermarkUrl;
        this.is_fix_watermark = is_fix_watermark;
        this.opacity = opacity;
        this.interval = interval;
        this.time = time;
        this.isUpdate = isUpdate;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.watermarkUrl);
        // writeValue is used for the Integer fields so that null is written and read back as null,
        // which writeInt could not express.
        dest.writeValue(this.is_fix_watermark);
        dest.writeValue(this.opacity);
        dest.writeValue(this.interval);
        dest.writeString(this.time);
        // The boolean goes out as one byte, 1 or 0; the Parcel constructor reads any non-zero byte
        // as true.
        dest.writeByte(this.isUpdate ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering either side shifts
     * every later value.
     */
    protected WaterDto(Parcel in) {
        this.watermarkUrl = in.readString();
        this.is_fix_watermark = (Integer) in.readValue(Integer.class.getClassLoader());
        this.opacity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.interval = (Integer) in.readValue(Integer.class.getClassLoader());
        this.time = in.readString();
        this.isUpdate = in.readByte() != 0;
    }

    public static final Parcelable.Creator<WaterDto> CREATOR = new Parcelable.Creator<WaterDto>() {
        @Override
        public WaterDto createFromParcel(Parcel source) {
            return new WaterDto(source);
        }

        @Override
        public WaterDto[] newArray(int size) {
            return new WaterDto[size];
        }
    };

}
