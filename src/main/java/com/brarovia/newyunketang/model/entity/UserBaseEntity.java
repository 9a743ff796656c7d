/*
 * Carries user data between Android components as nested Parcelables. UserBaseEntity holds one
 * UserBaseInfo, which holds two int counters (current_integral and total_integral) and one
 * IntegralInfo with two strings. Writing goes from the outside in: the inherited BaseEntity state
 * first, then UserBaseInfo's ints, then the nested IntegralInfo. Each Parcel constructor reads the
 * same sequence back.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBaseEntity extends BaseEntity implements Parcelable {

    private UserBaseInfo data;

    public UserBaseInfo getData() {
        return data;
    }

    public void setData(UserBaseInfo data) {
        this.data = data;
    }

    public UserBaseEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base-class state has to come first because the Parcel constructor calls super(in)
        // before reading data. Swapping the order would hand the base reader the bytes of
        // UserBaseInfo.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected UserBaseEntity(Parcel in) {
        super(in);
        this.data = in.readParcelable(UserBaseInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserBaseEntity> CREATOR = new Parcelable.Creator<UserBaseEntity>() {
        @Override
        public UserBaseEntity createFromParcel(Parcel source) {
            return new UserBaseEntity(source);
        }

        @Override
        public UserBaseEntity[] newArray(int size) {
            return new UserBaseEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public static class UserBaseInfo implements Parcelable {
        public int current_integral;
        public int total_integral;
        public IntegralInfo integrals;

        public UserBaseInfo() {
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Both ints precede the nested object, so the constructor reads current_integral, then
            // total_integral, then integrals. A null integrals is written as a null entry and
            // reads back as null.
            dest.writeInt(this.current_integral);
            dest.writeInt(this.total_integral);
            dest.writeParcelable(this.integrals, flags);
        }

        protected UserBaseInfo(Parcel in) {
            this.current_integral = in.readInt();
            this.total_integral = in.readInt();
            this.integrals = in.readParcelable(IntegralInfo.class.getClassLoader());
        }

        /**
         * readParcelable in UserBaseEntity's constructor locates this CREATOR through the class
         * loader it passes.
         */
        public static final Parcelable.Creator<UserBaseInfo> CREATOR = new Parcelable.Creator<UserBaseInfo>() {
            @Override
            public UserBaseInfo createFromParcel(Parcel source) {
                return new UserBaseInfo(source);
            }

            @Override
            public UserBaseInfo[] newArray(int size) {
                return new UserBaseInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }


    public static class IntegralInfo implements Parcelable {
        public String name;
        public String diff;


        public IntegralInfo() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor expects name then diff, in that order; either may be null.
            dest.writeString(this.name);
            dest.writeString(this.diff);
        }

        protected IntegralInfo(Parcel in) {
            this.name = in.readString();
            this.diff = in.readString();
        }

        /**
         * readParcelable in UserBaseInfo's constructor locates this CREATOR through the
         * IntegralInfo class loader.
         */
        public static final Parcelable.Creator<IntegralInfo> CREATOR = new Parcelable.Creator<IntegralInfo>() {
            @Override
            public IntegralInfo createFromParcel(Parcel source) {
                return new IntegralInfo(source);
            }

            @Override
            public IntegralInfo[] newArray(int size) {
                return new IntegralInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

}
