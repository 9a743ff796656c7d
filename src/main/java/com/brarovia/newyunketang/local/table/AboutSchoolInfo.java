/*
 * Holds one school's record: an id, a name, a logo string and an intro text. AboutSchoolInfoDao
 * maps the record to and from the ABOUT_SCHOOL_INFO table, and Parcelable lets Android pass it
 * between components. The full constructor and the setters are what the DAO calls when it reads a
 * cursor row.
 */
package com.brarovia.newyunketang.local.table;

import android.os.Parcel;
import android.os.Parcelable;

public class AboutSchoolInfo implements Parcelable {
    /**
     * Boxed Long so the id can be null; the DAO treats a null id as "no key yet" and fills in the
     * SQLite row id after an insert.
     */
    private Long agencyId;
    private String agency_name;
    private String agency_logo;
    private String agency_intro;

    public Long getAgencyId() {
        return this.agencyId;
    }

    public void setAgencyId(Long agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgency_name() {
        return this.agency_name;
    }

    public void setAgency_name(String agency_name) {
        this.agency_name = agency_name;
    }

    public String getAgency_logo() {
        return this.agency_logo;
    }

    public void setAgency_logo(String agency_logo) {
        this.agency_logo = agency_logo;
    }

    public String getAgency_intro() {
        return this.agency_intro;
    }

    public void setAgency_intro(String agency_intro) {
        this.agency_intro = agency_intro;
    }

    /**
     * The no-argument constructor leaves every field null.
     */
    public AboutSchoolInfo() {
    }

    /**
     * Arguments come in column order, matching the cursor offsets 0 to 3 that
     * AboutSchoolInfoDao.readEntity passes.
     */
    public AboutSchoolInfo(Long agencyId, String agency_name, String agency_logo, String agency_intro) {
        this.agencyId = agencyId;
        this.agency_name = agency_name;
        this.agency_logo = agency_logo;
        this.agency_intro = agency_intro;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Long so a null id survives the parcel round trip. writeString
        // already handles null strings.
        dest.writeValue(this.agencyId);
        dest.writeString(this.agency_name);
        dest.writeString(this.agency_logo);
        dest.writeString(this.agency_intro);
    }

    /**
     * Fields must be read in exactly the order writeToParcel wrote them. Changing the order or the
     * field set in one method without the other shifts every later value.
     */
    protected AboutSchoolInfo(Parcel in) {
        this.agencyId = (Long) in.readValue(Long.class.getClassLoader());
        this.agency_name = in.readString();
        this.agency_logo = in.readString();
        this.agency_intro = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<AboutSchoolInfo> CREATOR = new Creator<AboutSchoolInfo>() {
        @Override
        public AboutSchoolInfo createFromParcel(Parcel source) {
            return new AboutSchoolInfo(source);
        }

        @Override
        public AboutSchoolInfo[] newArray(int size) {
            return new AboutSchoolInfo[size];
        }
    };
}
