/*
 * Wraps one LiveIntro record (an intro string, teacher_id, uid, and teacher name, picture and
 * intro text) so that both the wrapper and the nested record can be written to and rebuilt from a
 * Parcel. Writing the wrapper hands off to LiveIntro.writeToParcel through writeParcelable.
 * Reading goes back through LiveIntro's CREATOR, so the nested class's field order is what both
 * sides must agree on.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveIntroEntity extends BaseEntity implements Parcelable {

    private LiveIntro data;

    public LiveIntro getData() {
        return data;
    }

    public void setData(LiveIntro data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the fields, so a null data is also written
        // and later read back as null.
        dest.writeParcelable(this.data, flags);
    }

    public LiveIntroEntity() {
    }

    protected LiveIntroEntity(Parcel in) {
        // The LiveIntro class loader lets readParcelable resolve the class name that writeToParcel
        // stored.
        this.data = in.readParcelable(LiveIntro.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LiveIntroEntity> CREATOR = new Parcelable.Creator<LiveIntroEntity>() {
        @Override
        public LiveIntroEntity createFromParcel(Parcel source) {
            return new LiveIntroEntity(source);
        }

        @Override
        public LiveIntroEntity[] newArray(int size) {
            return new LiveIntroEntity[size];
        }
    };

    public static class LiveIntro implements Parcelable {

        private String video_intro;
        /**
         * Boxed, so it may be null; writeValue and readValue below carry that null, which writeInt
         * and readInt could not.
         */
        private Integer teacher_id;
        private Integer uid;
        private String teacherName;
        private String teacherPic;
        private String teacherIntro;

        public String getVideo_intro() {
            return video_intro;
        }

        public void setVideo_intro(String video_intro) {
            this.video_intro = video_intro;
        }

        public Integer getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(Integer teacher_id) {
            this.teacher_id = teacher_id;
        }

        public Integer getUid() {
            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherPic() {
            return teacherPic;
        }

        public void setTeacherPic(String teacherPic) {
            this.teacherPic = teacherPic;
        }

        public String getTeacherIntro() {
            return teacherIntro;
        }

        public void setTeacherIntro(String teacherIntro) {
            this.teacherIntro = teacherIntro;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in this exact order and the Parcel constructor reads them in the
            // same order. Adding, removing or reordering a field here needs the same change there,
            // or later values land in the wrong fields.
            dest.writeString(this.video_intro);
            dest.writeValue(this.teacher_id);
            dest.writeValue(this.uid);
            dest.writeString(this.teacherName);
            dest.writeString(this.teacherPic);
            dest.writeString(this.teacherIntro);
        }

        public LiveIntro() {
        }

        protected LiveIntro(Parcel in) {
            this.video_intro = in.readString();
            // readValue returns the boxed value that was written, or null, so the cast to Integer
            // holds as long as teacher_id was written with writeValue as an Integer.
            this.teacher_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.uid = (Integer) in.readValue(Integer.class.getClassLoader());
            this.teacherName = in.readString();
            this.teacherPic = in.readString();
            this.teacherIntro = in.readString();
        }

        public static final Parcelable.Creator<LiveIntro> CREATOR = new Parcelable.Creator<LiveIntro>() {
            @Override
            public LiveIntro createFromParcel(Parcel source) {
                return new LiveIntro(source);
            }

            @Override
            public LiveIntro[] newArray(int size) {
                return new LiveIntro[size];
            }
        };
    }
}
