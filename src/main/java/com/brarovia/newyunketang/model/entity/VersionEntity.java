/*
 * Carries version information between Android components as a nested Parcelable: a type, a
 * force-update flag, a version string, a download URL and a log text. VersionEntity writes its
 * VersionInfo with writeParcelable. VersionInfo writes two nullable Integers with writeValue and
 * three strings with writeString, in the order its Parcel constructor reads them.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionEntity extends BaseEntity implements Parcelable {


    private VersionInfo data;

    public VersionInfo getData() {
        return data;
    }

    public void setData(VersionInfo data) {
        this.data = data;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class name is written ahead of the fields, so readParcelable in the constructor can
        // find VersionInfo.CREATOR. A null VersionInfo reads back as null.
        dest.writeParcelable(this.data, flags);
    }

    public VersionEntity() {
    }

    protected VersionEntity(Parcel in) {

        this.data = in.readParcelable(VersionInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<VersionEntity> CREATOR = new Parcelable.Creator<VersionEntity>() {
        @Override
        public VersionEntity createFromParcel(Parcel source) {
            return new VersionEntity(source);
        }

        @Override
        public VersionEntity[] newArray(int size) {
            return new VersionEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static class VersionInfo implements Parcelable {
        /**
         * These are Integer rather than int, so an unset type or isForceUpdate stays null rather
         * than 0 through writeValue and readValue.
         */
        private Integer type;
        private Integer isForceUpdate;
        private String version;
        private String downloadUrl;
        private String log;

        public String getLog() {
            return log;
        }

        public void setLog(String log) {
            this.log = log;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getIsForceUpdate() {
            return isForceUpdate;
        }

        public void setIsForceUpdate(Integer isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }


        public VersionInfo() {
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is type, isForceUpdate, version, downloadUrl, log. The two Integers go
            // first through writeValue, which tags each with its type or a null marker. A
            // mismatched order in the constructor makes readValue and readString consume each
            // other's bytes.
            dest.writeValue(this.type);
            dest.writeValue(this.isForceUpdate);
            dest.writeString(this.version);
            dest.writeString(this.downloadUrl);
            dest.writeString(this.log);
        }

        protected VersionInfo(Parcel in) {
            this.type = (Integer) in.readValue(Integer.class.getClassLoader());
            this.isForceUpdate = (Integer) in.readValue(Integer.class.getClassLoader());
            this.version = in.readString();
            this.downloadUrl = in.readString();
            this.log = in.readString();
        }

        /**
         * Used by readParcelable in VersionEntity's constructor; it must keep the name CREATOR.
         */
        public static final Parcelable.Creator<VersionInfo> CREATOR = new Parcelable.Creator<VersionInfo>() {
            @Override
            public VersionInfo createFromParcel(Parcel source) {
                return new VersionInfo(source);
            }

            @Override
            public VersionInfo[] newArray(int size) {
                return new VersionInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
