/*
 * Groups settings for several in-app web pages, each an H5Config of a URL, a parameter string and
 * a nav flag, and moves them through a Parcel. H5ConfigEntity writes its BaseEntity fields and
 * then an H5ConfigInfo. H5ConfigInfo writes its nine H5Config fields one after another with
 * writeParcelable, and each H5Config writes two strings and an int. The Parcel constructors read
 * in the same order at each level, and any H5Config left null comes back as null.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class H5ConfigEntity extends BaseEntity implements Parcelable {

    private H5ConfigInfo data;

    public H5ConfigInfo getData() {
        return data;
    }

    public void setData(H5ConfigInfo data) {
        this.data = data;
    }

    public H5ConfigEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields first, matching super(in) in the Parcel constructor; the page config
        // follows.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected H5ConfigEntity(Parcel in) {
        super(in);
        this.data = in.readParcelable(H5ConfigInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<H5ConfigEntity> CREATOR = new Parcelable.Creator<H5ConfigEntity>() {
        @Override
        public H5ConfigEntity createFromParcel(Parcel source) {
            return new H5ConfigEntity(source);
        }

        @Override
        public H5ConfigEntity[] newArray(int size) {
            return new H5ConfigEntity[size];
        }
    };

    /**
     * The fields are public, so they are set and read without accessors, and any of the nine page
     * entries may be null.
     */
    public static class H5ConfigInfo implements Parcelable {

        public H5Config study_data;// 学习资料
        public H5Config study_class_work;// 课堂作业
        public H5Config study_class_practice;// 课堂练习
        public H5Config study_class_exam;// 课堂考试
        public H5Config report;// 成长报告
        public H5Config buy_vip_card;// 钱包优惠券列表
        public H5Config my_score;// 我的成绩链接
        public H5Config buy_course;// 选课入口
        public H5Config global_search;// 全局搜索

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // These nine writes define the layout; H5ConfigInfo(Parcel) reads in the same order,
            // so a new page entry must be added at the same position in both.
            dest.writeParcelable(this.study_data, flags);
            dest.writeParcelable(this.study_class_work, flags);
            dest.writeParcelable(this.study_class_practice, flags);
            dest.writeParcelable(this.study_class_exam, flags);
            dest.writeParcelable(this.report, flags);
            dest.writeParcelable(this.buy_vip_card, flags);
            dest.writeParcelable(this.my_score, flags);
            dest.writeParcelable(this.buy_course, flags);
            dest.writeParcelable(this.global_search, flags);
        }

        public H5ConfigInfo() {
        }

        protected H5ConfigInfo(Parcel in) {
            // Each read uses H5Config's class loader so readParcelable can find H5Config.CREATOR
            // from the class name written before each entry.
            this.study_data = in.readParcelable(H5Config.class.getClassLoader());
            this.study_class_work = in.readParcelable(H5Config.class.getClassLoader());
            this.study_class_practice = in.readParcelable(H5Config.class.getClassLoader());
            this.study_class_exam = in.readParcelable(H5Config.class.getClassLoader());
            this.report = in.readParcelable(H5Config.class.getClassLoader());
            this.buy_vip_card = in.readParcelable(H5Config.class.getClassLoader());
            this.my_score = in.readParcelable(H5Config.class.getClassLoader());
            this.buy_course = in.readParcelable(H5Config.class.getClassLoader());
            this.global_search = in.readParcelable(H5Config.class.getClassLoader());
        }

        public static final Parcelable.Creator<H5ConfigInfo> CREATOR = new Parcelable.Creator<H5ConfigInfo>() {
            @Override
            public H5ConfigInfo createFromParcel(Parcel source) {
                return new H5ConfigInfo(source);
            }

            @Override
            public H5ConfigInfo[] newArray(int size) {
                return new H5ConfigInfo[size];
            }
        };
    }

    /**
     * One web page entry: url and param are strings that may be null, and show_nav is a primitive
     * int, so an unset value is 0.
     */
    public static class H5Config implements Parcelable {

        public String url;
        public String param;
        public int show_nav;

        public H5Config() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Two strings and then the int; H5Config(Parcel) mirrors this order exactly.
            dest.writeString(this.url);
            dest.writeString(this.param);
            dest.writeInt(this.show_nav);
        }

        protected H5Config(Parcel in) {
            this.url = in.readString();
            this.param = in.readString();
            this.show_nav = in.readInt();
        }

        public static final Parcelable.Creator<H5Config> CREATOR = new Parcelable.Creator<H5Config>() {
            @Override
            public H5Config createFromParcel(Parcel source) {
                return new H5Config(source);
            }

            @Override
            public H5Config[] newArray(int size) {
                return new H5Config[size];
            }
        };
    }
}
