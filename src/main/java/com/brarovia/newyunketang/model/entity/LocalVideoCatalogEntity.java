/*
 * Holds a list of LocalVideoCatalog records, each made of sixteen string fields, and moves that
 * list through an Android Parcel. The outer entity writes the list with writeTypedList and
 * rebuilds it with createTypedArrayList and the record's CREATOR, so elements are stored without
 * class names and only LocalVideoCatalog instances come back. Each record writes its strings in a
 * fixed order, and its protected Parcel constructor reads them in that same order.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LocalVideoCatalogEntity extends BaseEntity implements Parcelable {
    /**
     * Null until set; it stays null after a round trip through a Parcel if it was null when
     * written.
     */
    private List<LocalVideoCatalog> data;

    public List<LocalVideoCatalog> getData() {
        return data;
    }

    public void setData(List<LocalVideoCatalog> data) {
        this.data = data;
    }

    /**
     * Every field is kept as text exactly as supplied, including values such as size, duration and
     * v_order; nothing here parses or validates them.
     */
    public static class LocalVideoCatalog implements Parcelable {
        private String id;
        private String uid;
        private String course_id;
        private String video_key;
        private String video_name;
        private String video_address;
        /**
         * Declared seventh but parcelled fifteenth, just before chapterName, so the wire order is
         * set by writeToParcel, not by the field order.
         */
        private String courseName;
        private String size;
        private String upload_time;
        private String v_order;
        private String probation;
        private String duration;
        private String resolution;
        /**
         * A single string here, unlike the chapter list carried by LocalVideoAuthInfo.
         */
        private String chapter;
        private String encrypted;
        private String chapterName;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getVideo_key() {
            return video_key;
        }

        public void setVideo_key(String video_key) {
            this.video_key = video_key;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public String getVideo_address() {
            return video_address;
        }

        public void setVideo_address(String video_address) {
            this.video_address = video_address;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getUpload_time() {
            return upload_time;
        }

        public void setUpload_time(String upload_time) {
            this.upload_time = upload_time;
        }

        public String getV_order() {
            return v_order;
        }

        public void setV_order(String v_order) {
            this.v_order = v_order;
        }

        public String getProbation() {
            return probation;
        }

        public void setProbation(String probation) {
            this.probation = probation;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getResolution() {
            return resolution;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public String getChapter() {
            return chapter;
        }

        public void setChapter(String chapter) {
            this.chapter = chapter;
        }

        public String getEncrypted() {
            return encrypted;
        }

        public void setEncrypted(String encrypted) {
            this.encrypted = encrypted;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        /**
         * Leaves all sixteen fields null for filling through the setters.
         */
        public LocalVideoCatalog() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes sixteen strings in a fixed order, any of which may be null. courseName and
         * chapterName go last, and the constructor must read them last too.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.id);
            parcel.writeString(this.uid);
            parcel.writeString(this.course_id);
            parcel.writeString(this.video_key);
            parcel.writeString(this.video_name);
            parcel.writeString(this.video_address);
            parcel.writeString(this.size);
            parcel.writeString(this.upload_time);
            parcel.writeString(this.v_order);
            parcel.writeString(this.probation);
            parcel.writeString(this.duration);
            parcel.writeString(this.resolution);
            parcel.writeString(this.chapter);
            parcel.writeString(this.encrypted);
            parcel.writeString(this.courseName);
            parcel.writeString(this.chapterName);
        }

        /**
         * Reads the strings in the order writeToParcel wrote them. Because every field is a
         * String, a swapped pair of lines would not throw; it would silently put each value into
         * the other field.
         */
        protected LocalVideoCatalog(Parcel in) {
            this.id = in.readString();
            this.uid = in.readString();
            this.course_id = in.readString();
            this.video_key = in.readString();
            this.video_name = in.readString();
            this.video_address = in.readString();
            this.size = in.readString();
            this.upload_time = in.readString();
            this.v_order = in.readString();
            this.probation = in.readString();
            this.duration = in.readString();
            this.resolution = in.readString();
            this.chapter = in.readString();
            this.encrypted = in.readString();
            this.courseName = in.readString();
            this.chapterName = in.readString();
        }

        /**
         * Used directly by the outer entity's createTypedArrayList, since the typed list stores no
         * class names.
         */
        public static final Creator<LocalVideoCatalog> CREATOR = new Creator<LocalVideoCatalog>() {
            @Override
            public LocalVideoCatalog createFromParcel(Parcel source) {
                return new LocalVideoCatalog(source);
            }

            @Override
            public LocalVideoCatalog[] newArray(int size) {
                return new LocalVideoCatalog[size];
            }
        };
    }

    public LocalVideoCatalogEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes a count, or -1 for a null list, and then each element's own fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.data);
    }

    /**
     * Reads the count written above and returns null for -1, so a null list stays null and an
     * empty list stays empty.
     */
    protected LocalVideoCatalogEntity(Parcel in) {
        this.data = in.createTypedArrayList(LocalVideoCatalog.CREATOR);
    }

    /**
     * Lets Android rebuild this entity and create typed arrays of it.
     */
    public static final Creator<LocalVideoCatalogEntity> CREATOR = new Creator<LocalVideoCatalogEntity>() {
        @Override
        public LocalVideoCatalogEntity createFromParcel(Parcel source) {
            return new LocalVideoCatalogEntity(source);
        }

        @Override
        public LocalVideoCatalogEntity[] newArray(int size) {
            return new LocalVideoCatalogEntity[size];
        }
    };
}
