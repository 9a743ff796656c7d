/*
 * Models the videos of a recorded course as a list of VideoInfo items that can pass through a
 * Parcel, be shown in a multi-type list adapter and be copied. The entity writes the list with
 * writeTypedList and rebuilds it with VideoInfo.CREATOR. Each VideoInfo writes its seventeen
 * fields in a fixed order, and both its Parcel constructor and readFromParcel read them back in
 * exactly that order. Numeric fields are boxed types sent with writeValue, so a missing value
 * stays null on the other side instead of turning into 0.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 录播视频实体
 */
public class RecordLessonVideoEntity extends BaseEntity implements Parcelable {

    private List<VideoInfo> data;

    public List<VideoInfo> getData() {
        return data;
    }

    public void setData(List<VideoInfo> data) {
        this.data = data;
    }

    /**
     * Implements MultiItemEntity so a multi-type adapter can ask each item for its view type, and
     * Cloneable so clone can use Object's field-by-field copy.
     */
    public static class VideoInfo implements Parcelable, MultiItemEntity, Cloneable{
        private Integer id;
        private Integer uid;
        private Integer course_id;
        private String video_key;
        private String video_name;
        private Long size;
        private Long upload_time;
        private Integer v_order;
        private Integer probation;
        private String duration;
        private String resolution;
        private Integer chapter;
        private Integer encrypted;
        private Integer qaNum;
        private Integer version;
        private String url;

        // 清晰度参数
        private String rate;

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        @Override
        public String toString() {
            // Builds a one-line dump of every field, rate included, with strings in single quotes;
            // an item with only id 5 set prints id=5, uid=null and video_key='null', and so on for
            // the rest.
            return "VideoInfo{" +
                    "id=" + id +
                    ", uid=" + uid +
                    ", course_id=" + course_id +
                    ", video_key='" + video_key + '\'' +
                    ", video_name='" + video_name + '\'' +
                    ", size=" + size +
                    ", upload_time=" + upload_time +
                    ", v_order=" + v_order +
                    ", probation=" + probation +
                    ", duration='" + duration + '\'' +
                    ", resolution='" + resolution + '\'' +
                    ", chapter=" + chapter +
                    ", encrypted=" + encrypted +
                    ", qaNum=" + qaNum +
                    ", version=" + version +
                    ", url='" + url + '\'' +
                    ", rate='" + rate + '\'' +
                    '}';
        }

        @Override
        public VideoInfo clone() throws CloneNotSupportedException {
            try {
                return (VideoInfo) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return null;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getUid() {
            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public Integer getCourse_id() {
            return course_id;
        }

        public void setCourse_id(Integer course_id) {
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

        public Long getSize() {
            return size;
        }

        public void setSize(Long size) {
            this.size = size;
        }

        public Long getUpload_time() {
            return upload_time;
        }

        public void setUpload_time(Long upload_time) {
            this.upload_time = upload_time;
        }

        public Integer getV_order() {
            return v_order;
        }

        public void setV_order(Integer v_order) {
            this.v_order = v_order;
        }

        public Integer getProbation() {
            return probation;
        }

        public void setProbation(Integer probation) {
            this.probation = probation;
        }

        public String getResolution() {
            return resolution;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public Integer getChapter() {
            return chapter;
        }

        public void setChapter(Integer chapter) {
            this.chapter = chapter;
        }

        public Integer getEncrypted() {
            return encrypted;
        }

        public void setEncrypted(Integer encrypted) {
            this.encrypted = encrypted;
        }

        public Integer getQaNum() {
            return qaNum;
        }

        public void setQaNum(Integer qaNum) {
            this.qaNum = qaNum;
        }

        public Integer getVersion() {
            return version;
        }

        public void setVersion(Integer version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public VideoInfo() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue writes a type tag before each boxed number, so a null id is written as a
            // null tag and read back as null, while 7 comes back as Integer 7; the readValue casts
            // in both readers rely on this tag.
            dest.writeValue(this.id);
            dest.writeValue(this.uid);
            dest.writeValue(this.course_id);
            // Strings go through writeString, which also keeps null; the order from here down to
            // rate must match both readers exactly.
            dest.writeString(this.video_key);
            dest.writeString(this.video_name);
            // size and upload_time are Long, so the readers cast them to Long; casting them to
            // Integer would throw ClassCastException, because the tag records a long.
            dest.writeValue(this.size);
            dest.writeValue(this.upload_time);
            dest.writeValue(this.v_order);
            dest.writeValue(this.probation);
            dest.writeString(this.duration);
            dest.writeString(this.resolution);
            dest.writeValue(this.chapter);
            dest.writeValue(this.encrypted);
            dest.writeValue(this.qaNum);
            dest.writeValue(this.version);
            dest.writeString(this.url);
            dest.writeString(this.rate);
        }

        /**
         * Fills an existing instance from a Parcel in the same order as the constructor below, so
         * a field added to writeToParcel must be added to both readers.
         */
        public void readFromParcel(Parcel source) {
            this.id = (Integer) source.readValue(Integer.class.getClassLoader());
            this.uid = (Integer) source.readValue(Integer.class.getClassLoader());
            this.course_id = (Integer) source.readValue(Integer.class.getClassLoader());
            this.video_key = source.readString();
            this.video_name = source.readString();
            this.size = (Long) source.readValue(Long.class.getClassLoader());
            this.upload_time = (Long) source.readValue(Long.class.getClassLoader());
            this.v_order = (Integer) source.readValue(Integer.class.getClassLoader());
            this.probation = (Integer) source.readValue(Integer.class.getClassLoader());
            this.duration = source.readString();
            this.resolution = source.readString();
            this.chapter = (Integer) source.readValue(Integer.class.getClassLoader());
            this.encrypted = (Integer) source.readValue(Integer.class.getClassLoader());
            this.qaNum = (Integer) source.readValue(Integer.class.getClassLoader());
            this.version = (Integer) source.readValue(Integer.class.getClassLoader());
            this.url = source.readString();
            this.rate = source.readString();
        }

        /**
         * CREATOR uses this to build new items; it reads the same sequence as readFromParcel, so
         * the tenth value read is duration, matching the tenth value written.
         */
        protected VideoInfo(Parcel in) {
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.uid = (Integer) in.readValue(Integer.class.getClassLoader());
            this.course_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.video_key = in.readString();
            this.video_name = in.readString();
            this.size = (Long) in.readValue(Long.class.getClassLoader());
            this.upload_time = (Long) in.readValue(Long.class.getClassLoader());
            this.v_order = (Integer) in.readValue(Integer.class.getClassLoader());
            this.probation = (Integer) in.readValue(Integer.class.getClassLoader());
            this.duration = in.readString();
            this.resolution = in.readString();
            this.chapter = (Integer) in.readValue(Integer.class.getClassLoader());
            this.encrypted = (Integer) in.readValue(Integer.class.getClassLoader());
            this.qaNum = (Integer) in.readValue(Integer.class.getClassLoader());
            this.version = (Integer) in.readValue(Integer.class.getClassLoader());
            this.url = in.readString();
            this.rate = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<VideoInfo> CREATOR = new Parcelable.Creator<VideoInfo>() {
            @Override
            public VideoInfo createFromParcel(Parcel source) {
                return new VideoInfo(source);
            }

            @Override
            public VideoInfo[] newArray(int size) {
                return new VideoInfo[size];
            }
        };

        @Override
        public int getItemType() {
            return 1;
        }
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written as a count followed by each item's own writeToParcel output with no
        // class names, which is why the constructor rebuilds it with VideoInfo.CREATOR; a null
        // list comes back as null.
        dest.writeTypedList(this.data);
    }

    public RecordLessonVideoEntity() {
    }

    protected RecordLessonVideoEntity(Parcel in) {
        // createTypedArrayList returns an ArrayList of the written length and calls
        // VideoInfo.CREATOR once per item.
        this.data = in.createTypedArrayList(VideoInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RecordLessonVideoEntity> CREATOR = new Parcelable.Creator<RecordLessonVideoEntity>() {
        @Override
        public RecordLessonVideoEntity createFromParcel(Parcel source) {
            return new RecordLessonVideoEntity(source);
        }

        @Override
        public RecordLessonVideoEntity[] newArray(int size) {
            return new RecordLessonVideoEntity[size];
        }
    };
}
