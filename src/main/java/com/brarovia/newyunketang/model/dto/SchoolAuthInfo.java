/*
 * School settings: the agency name, id and token, the open_password and open_register values,
 * login_way, screenShotEnable and open_ripping. They travel between Android components as a
 * Parcelable. An instance is filled through the no-argument constructor and setters. writeToParcel
 * and the protected Parcel constructor must handle the eight fields in the same order.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolAuthInfo implements Parcelable{

    /**
     * agency_name	学校名称
     */
    private String agency_name;
    /**
     * agencyId	学校标识
     */
    private Integer agencyId;
    /**
     * agency_token	学校标识
     */
    private String agency_token;
    /**
     * Boxed like the other Integer values, so it can be null when no value was given; writeValue
     * keeps that null across parceling.
     */
    private Integer open_password;
    /**
     * open_register	注册功能
     */
    private Integer open_register;
    /**
     * Primitive int, so it defaults to 0 when never set and can never be null after unparceling.
     */
    private int login_way;
    /**
     * screenShotEnable	截屏相关权限
     */
    private Integer screenShotEnable;
    /**
     * open_ripping 学校是否开放录制文件下载
     */
    private String open_ripping;

    public Integer getScreenShotEnable() {
        return screenShotEnable;
    }

    public void setScreenShotEnable(Integer screenShotEnable) {
        this.screenShotEnable = screenShotEnable;
    }

    public String getAgency_token() {
        return agency_token;
    }

    public void setAgency_token(String agency_token) {
        this.agency_token = agency_token;
    }

    /**
     * Unlike the Integer values around it, open_ripping is held as a String and is parcelled with
     * writeString.
     */
    public String getOpen_ripping() {
        return open_ripping;
    }

    public void setOpen_ripping(String open_ripping) {
        this.open_ripping = open_ripping;
    }


    public String getAgency_name() {
        return agency_name;
    }

    public void setAgency_name(String agency_name) {
        this.agency_name = agency_name;
    }

    public Integer getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public Integer getOpen_password() {
        return open_password;
    }

    public void setOpen_password(Integer open_password) {
        this.open_password = open_password;
    }

    public Integer getOpen_register() {
        return open_register;
    }

    public void setOpen_register(Integer open_register) {
        this.open_register = open_register;
    }

    public int getLogin_way() {
        return login_way;
    }

    public void setLogin_way(int login_way) {
        this.login_way = login_way;
    }

    public SchoolAuthInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is name, id, token, open_password, open_register, login_way,
        // screenShotEnable, open_ripping. The Parcel constructor reads in exactly this order, so a
        // field added or moved here must be added or moved there as well.
        dest.writeString(this.agency_name);
        dest.writeValue(this.agencyId);
        dest.writeString(this.agency_token);
        dest.writeValue(this.open_password);
        dest.writeValue(this.open_register);
        dest.writeInt(this.login_way);
        dest.writeValue(this.screenShotEnable);
        dest.writeString(this.open_ripping);
    }

    protected SchoolAuthInfo(Parcel in) {
        this.agency_name = in.readString();
        this.agencyId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.agency_token = in.readString();
        this.open_password = (Integer) in.readValue(Integer.class.getClassLoader());
        this.open_register = (Integer) in.readValue(Integer.class.getClassLoader());
        this.login_way = in.readInt();
        this.screenShotEnable = (Integer) in.readValue(Integer.class.getClassLoader());
        this.open_ripping = in.readString();
    }

    /**
     * Android finds this public static CREATOR to rebuild instances from a Parcel and to make
     * typed arrays.
     */
    public static final Creator<SchoolAuthInfo> CREATOR = new Creator<SchoolAuthInfo>() {
        @Override
        public SchoolAuthInfo createFromParcel(Parcel source) {
            return new SchoolAuthInfo(source);
        }

        @Override
        public SchoolAuthInfo[] newArray(int size) {
            return new SchoolAuthInfo[size];
        }
    };
}
