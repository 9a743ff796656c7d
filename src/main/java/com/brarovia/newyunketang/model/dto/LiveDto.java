/*
 * Live-session record that is carried between Android components as a Parcel, with getters and
 * setters for each field. Apart from the strings, every field is a boxed type, so any of them may
 * be null. writeToParcel writes these with writeValue and the Parcel constructor reads them back
 * with readValue, which preserves null. The two methods must list the same fields in the same
 * order. Nothing here persists or validates values; getters return what was set, including null.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveDto implements Parcelable {

    /**
     * Boxed rather than primitive, so an id that was never set stays null through a Parcel round
     * trip.
     */
    private Integer id;

    private String video_title;

    private String cover;

    private Integer teacher_id;

    private Integer uid;

    private Float v_price;

    private Float concessional_price;

    private Integer live_number;

    /**
     * Long, while utime below is a String; each keeps its own type through the Parcel.
     */
    private Long ctime;

    private String utime;

    private Integer video_order_count;

    private Integer status;

    private String devices;

    private String fullcategorypath;

    private String roomId;

    private Integer auth;

    private Long  startTime;

    private String teacherName;

    private String teacherPic;

    private String category;

    private Integer live_type;

    /**
     * The upper-case field name has getTeacherUid and setTeacherUid as its accessors.
     */
    private String TeacherUid;

    private Integer is_vip_free;

    private Integer lesson_type;

    public Float getConcessional_price() {
        return concessional_price;
    }

    public void setConcessional_price(Float concessional_price) {
        this.concessional_price = concessional_price;
    }

    public Integer getLesson_type() {
        return lesson_type;
    }

    public void setLesson_type(Integer lesson_type) {
        this.lesson_type = lesson_type;
    }

    public Integer getIs_vip_free() {
        return is_vip_free;
    }

    public void setIs_vip_free(Integer is_vip_free) {
        this.is_vip_free = is_vip_free;
    }

    public String getTeacherUid() {
        return TeacherUid;
    }

    public void setTeacherUid(String teacherUid) {
        // The parameter differs from the field only in case, so the plain assignment writes the
        // field without needing this.
        TeacherUid = teacherUid;
    }

    public Integer getLive_type() {
        return live_type;
    }

    public void setLive_type(Integer live_type) {
        this.live_type = live_type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public Float getV_price() {
        // Returns null as stored, unlike BaseLessonInfo.getV_price, which substitutes 0.0f.
        return v_price;
    }

    public void setV_price(Float v_price) {
        this.v_price = v_price;
    }

    public Integer getLive_number() {
        return live_number;
    }

    public void setLive_number(Integer live_number) {
        this.live_number = live_number;
    }

    public Long getCtime() {
        return ctime;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public Integer getVideo_order_count() {
        return video_order_count;
    }

    public void setVideo_order_count(Integer video_order_count) {
        this.video_order_count = video_order_count;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDevices() {
        return devices;
    }

    public void setDevices(String devices) {
        this.devices = devices;
    }

    public String getFullcategorypath() {
        return fullcategorypath;
    }

    public void setFullcategorypath(String fullcategorypath) {
        this.fullcategorypath = fullcategorypath;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Integer getAuth() {
        return auth;
    }

    public void setAuth(Integer auth) {
        this.auth = auth;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public LiveDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each boxed value, which lets null and the wrapper
        // type survive; strings use writeString, which also accepts null.
        dest.writeValue(this.id);
        dest.writeString(this.video_title);
        dest.writeString(this.cover);
        dest.writeValue(this.teacher_id);
        dest.writeValue(this.uid);
        dest.writeValue(this.v_price);
        dest.writeValue(this.live_number);
        dest.writeValue(this.ctime);
        dest.writeString(this.utime);
        dest.writeValue(this.video_order_count);
        dest.writeValue(this.status);
        dest.writeString(this.devices);
        dest.writeString(this.fullcategorypath);
        dest.writeString(this.roomId);
        dest.writeValue(this.auth);
        dest.writeValue(this.startTime);
        dest.writeString(this.teacherName);
        dest.writeString(this.teacherPic);
        dest.writeString(this.category);
        dest.writeValue(this.live_type);
        dest.writeString(this.TeacherUid);
        dest.writeValue(this.is_vip_free);
        dest.writeValue(this.lesson_type);
        // Written last although the field is declared earlier. The constructor reads it last too,
        // so a new field must be added at the same position in both methods.
        dest.writeValue(this.concessional_price);
    }

    protected LiveDto(Parcel in) {
        // readValue returns null for a stored null. Each cast depends on the value at this
        // position having been written with the same wrapper type.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.video_title = in.readString();
        this.cover = in.readString();
        this.teacher_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.uid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.v_price = (Float) in.readValue(Float.class.getClassLoader());
        this.live_number = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ctime = (Long) in.readValue(Long.class.getClassLoader());
        this.utime = in.readString();
        this.video_order_count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.devices = in.readString();
        this.fullcategorypath = in.readString();
        this.roomId = in.readString();
        this.auth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.teacherName = in.readString();
        this.teacherPic = in.readString();
        this.category = in.readString();
        this.live_type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.TeacherUid = in.readString();
        this.is_vip_free = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lesson_type = (Integer) in.readValue(Integer.class.getClassLoader());
        // Read last to mirror writeToParcel; moving either side alone would shift every value
        // after it.
        this.concessional_price = (Float) in.readValue(Float.class.getClassLoader());
    }

    /**
     * Rebuilds each instance through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<LiveDto> CREATOR = new Parcelable.Creator<LiveDto>() {
        @Override
        public LiveDto createFromParcel(Parcel source) {
            return new LiveDto(source);
        }

        @Override
        public LiveDto[] newArray(int size) {
            return new LiveDto[size];
        }
    };
}
