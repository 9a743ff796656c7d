/*
 * Carries exam-related data, a string plus a group of six link strings, and moves it through a
 * Parcel as three nested Parcelables. ExamEntity writes its ExamInfo with writeParcelable.
 * ExamInfo writes its string and then its ExamUrlInfo, and ExamUrlInfo writes six strings. Each
 * Parcel constructor reads back in that same order and resolves the nested type with that type's
 * class loader. Every field at every level is a reference, and both writeString and
 * writeParcelable record null, so unset values come back as null.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamEntity extends BaseEntity implements Parcelable {
    private ExamInfo data;

    public ExamInfo getData() {
        return data;
    }

    public void setData(ExamInfo data) {
        this.data = data;
    }

    public ExamEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores ExamInfo's class name ahead of its contents; the constructor's
        // readParcelable uses that name to find ExamInfo.CREATOR.
        dest.writeParcelable(this.data, flags);
    }

    protected ExamEntity(Parcel in) {
        this.data = in.readParcelable(ExamInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ExamEntity> CREATOR = new Parcelable.Creator<ExamEntity>() {
        @Override
        public ExamEntity createFromParcel(Parcel source) {
            return new ExamEntity(source);
        }

        @Override
        public ExamEntity[] newArray(int size) {
            return new ExamEntity[size];
        }
    };

    public static class ExamInfo implements Parcelable {

        private String tiKuHb;
        /**
         * Nested link group; it is parcelled after tiKuHb and may be null.
         */
        private ExamUrlInfo url;

        public String getTiKuHb() {
            return tiKuHb;
        }

        public void setTiKuHb(String tiKuHb) {
            this.tiKuHb = tiKuHb;
        }

        public ExamUrlInfo getUrl() {
            return url;
        }

        public void setUrl(ExamUrlInfo url) {
            this.url = url;
        }

        public ExamInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The string goes first, then the nested link group; ExamInfo(Parcel) reads in this
            // order.
            dest.writeString(this.tiKuHb);
            dest.writeParcelable(this.url, flags);
        }

        protected ExamInfo(Parcel in) {
            this.tiKuHb = in.readString();
            this.url = in.readParcelable(ExamUrlInfo.class.getClassLoader());
        }

        public static final Parcelable.Creator<ExamInfo> CREATOR = new Parcelable.Creator<ExamInfo>() {
            @Override
            public ExamInfo createFromParcel(Parcel source) {
                return new ExamInfo(source);
            }

            @Override
            public ExamInfo[] newArray(int size) {
                return new ExamInfo[size];
            }
        };

        /**
         * Six link strings, one per page as the field comments note; all are written and read as
         * plain strings, null included.
         */
        public static class ExamUrlInfo implements Parcelable {

            private String incorrect;  //错题本
            private String tiKu;   //题库
            private String paper; //学案
            private String myExam; //我的考试
            private String collect; //我的收藏
            /**
             * Read through getNewBank; it is the sixth and last string in the Parcel layout.
             */
            private String newBank; //自建题库

            public String getNewBank() {
                return newBank;
            }

            public String getIncorrect() {
                return incorrect;
            }

            public void setIncorrect(String incorrect) {
                this.incorrect = incorrect;
            }

            public String getTiKu() {
                return tiKu;
            }

            public void setTiKu(String tiKu) {
                this.tiKu = tiKu;
            }

            public String getPaper() {
                return paper;
            }

            public void setPaper(String paper) {
                this.paper = paper;
            }

            public String getMyExam() {
                return myExam;
            }

            public void setMyExam(String myExam) {
                this.myExam = myExam;
            }

            public String getCollect() {
                return collect;
            }

            public void setCollect(String collect) {
                this.collect = collect;
            }

            public ExamUrlInfo() {
            }

            /**
             * No file descriptors are held, so no content flags are reported.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order is incorrect, tiKu, paper, myExam, collect, newBank, and
                // ExamUrlInfo(Parcel) reads in the same sequence; a new field must be added at the
                // same position on both sides.
                dest.writeString(this.incorrect);
                dest.writeString(this.tiKu);
                dest.writeString(this.paper);
                dest.writeString(this.myExam);
                dest.writeString(this.collect);
                dest.writeString(this.newBank);
            }

            protected ExamUrlInfo(Parcel in) {
                this.incorrect = in.readString();
                this.tiKu = in.readString();
                this.paper = in.readString();
                this.myExam = in.readString();
                this.collect = in.readString();
                this.newBank = in.readString();
            }

            public static final Parcelable.Creator<ExamUrlInfo> CREATOR = new Parcelable.Creator<ExamUrlInfo>() {
                @Override
                public ExamUrlInfo createFromParcel(Parcel source) {
                    return new ExamUrlInfo(source);
                }

                @Override
                public ExamUrlInfo[] newArray(int size) {
                    return new ExamUrlInfo[size];
                }
            };
        }
    }
}
