/*
 * Holds a list of LocalVideoAuthInfo records, each with an optional list of ChapterBean entries,
 * and lets the whole tree travel between Android components inside a Parcel. The outer entity
 * writes its list with writeList, which stores each record together with its class name, and reads
 * it back into a fresh ArrayList using the record class's loader. Each record flattens its fields
 * in a fixed order in writeToParcel and rebuilds them in that same order in its protected Parcel
 * constructor, which its CREATOR calls. The chapter list goes through the typed-list calls and
 * ChapterBean's CREATOR. The getters and setters store and return the lists by reference.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoAuthEntity extends BaseEntity implements Parcelable {
    /**
     * Null until setData is called; after rebuilding from a Parcel it is never null, because the
     * Parcel constructor always allocates a list before filling it.
     */
    private List<LocalVideoAuthInfo> data;

    public List<LocalVideoAuthInfo> getData() {
        return data;
    }

    public void setData(List<LocalVideoAuthInfo> data) {
        this.data = data;
    }

    /**
     * One record mixing boxed Integer, Float and Long fields, which may be null, with the plain
     * ints is_collection and auth, which default to 0 and cannot hold null. Each kind needs its
     * matching Parcel call: writeValue/readValue for the boxed ones, writeInt/readInt for the
     * ints.
     */
    public static class LocalVideoAuthInfo implements Parcelable {
        private Integer id;
        private String teacher;
        private String video_title;
        private String teacher_id;
        private String video_intro;
        private String cover;
        private String is_best;
        private Integer onLearn;
        private String uctime;
        private String download;
        private String watch_online;
        private String lecturer;
        private int is_collection;
        private String teacherName;
        private String intro;
        private String teacherPic;
        private String way;
        private int auth;
        private Integer number;
        private Integer used;
        private String is_open_android;
        private String is_open_ios;
        private String infotext;
        private String AuthCode;
        /**
         * May be null; it is written with writeTypedList, so a null list is read back as null
         * rather than as an empty list.
         */
        private List<ChapterBean> chapter;
        /**
         * Declared after chapter, but on the wire v_price is the ninth item and deadline the
         * twentieth, so the wire order comes from writeToParcel and not from this declaration
         * order.
         */
        private Float v_price;
        private Long deadline;
        private Float concessional_price;

        public Float getConcessional_price() {
            return concessional_price;
        }

        public void setConcessional_price(Float concessional_price) {
            this.concessional_price = concessional_price;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
        }

        public String getVideo_intro() {
            return video_intro;
        }

        public void setVideo_intro(String video_intro) {
            this.video_intro = video_intro;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getIs_best() {
            return is_best;
        }

        public void setIs_best(String is_best) {
            this.is_best = is_best;
        }

        public Integer getOnLearn() {
            return onLearn;
        }

        public void setOnLearn(Integer onLearn) {
            this.onLearn = onLearn;
        }

        public Float getV_price() {
            return v_price;
        }

        public void setV_price(Float v_price) {
            this.v_price = v_price;
        }

        public String getUctime() {
            return uctime;
        }

        public void setUctime(String uctime) {
            this.uctime = uctime;
        }

        public String getDownload() {
            return download;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public String getWatch_online() {
            return watch_online;
        }

        public void setWatch_online(String watch_online) {
            this.watch_online = watch_online;
        }

        public String getLecturer() {
            return lecturer;
        }

        public void setLecturer(String lecturer) {
            this.lecturer = lecturer;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getTeacherPic() {
            return teacherPic;
        }

        public void setTeacherPic(String teacherPic) {
            this.teacherPic = teacherPic;
        }

        public String getWay() {
            return way;
        }

        public void setWay(String way) {
            this.way = way;
        }

        public int getAuth() {
            return auth;
        }

        public void setAuth(int auth) {
            this.auth = auth;
        }

        public Long getDeadline() {
            return deadline;
        }

        public void setDeadline(Long deadline) {
            this.deadline = deadline;
        }

        public Integer getNumber() {
            return number;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public Integer getUsed() {
            return used;
        }

        public void setUsed(Integer used) {
            this.used = used;
        }

        public String getIs_open_android() {
            return is_open_android;
        }

        public void setIs_open_android(String is_open_android) {
            this.is_open_android = is_open_android;
        }

        public String getIs_open_ios() {
            return is_open_ios;
        }

        public void setIs_open_ios(String is_open_ios) {
            this.is_open_ios = is_open_ios;
        }

        public String getInfotext() {
            return infotext;
        }

        public void setInfotext(String infotext) {
            this.infotext = infotext;
        }

        public String getAuthCode() {
            return AuthCode;
        }

        /**
         * The parameter differs from the field AuthCode only in case, so the plain assignment
         * reaches the field without needing this.
         */
        public void setAuthCode(String authCode) {
            AuthCode = authCode;
        }

        public List<ChapterBean> getChapter() {
            return chapter;
        }

        public void setChapter(List<ChapterBean> chapter) {
            this.chapter = chapter;
        }

        /**
         * Leaves every reference field null and both int fields at 0 so the record can be filled
         * through the setters.
         */
        public LocalVideoAuthInfo() {
        }

        @Override
        public int describeContents() {
            // Zero means none of the parcelled contents is a file descriptor.
            return 0;
        }

        /**
         * Writes fields in exactly the order the Parcel constructor reads them. writeValue tags
         * each boxed value with its type so that a null survives, and writeString accepts null
         * strings. For example, the ninth item is v_price, after onLearn. Moving any line here
         * without moving the matching line in the constructor shifts every later read onto the
         * wrong field.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeValue(id);
            parcel.writeString(teacher);
            parcel.writeString(video_title);
            parcel.writeString(teacher_id);
            parcel.writeString(video_intro);
            parcel.writeString(cover);
            parcel.writeString(is_best);
            parcel.writeValue(onLearn);
            parcel.writeValue(v_price);
            parcel.writeString(uctime);
            parcel.writeString(download);
            parcel.writeString(watch_online);
            parcel.writeString(lecturer);
            parcel.writeInt(is_collection);
            parcel.writeString(teacherName);
            parcel.writeString(intro);
            parcel.writeString(teacherPic);
            parcel.writeString(way);
            parcel.writeInt(auth);
            parcel.writeValue(deadline);
            parcel.writeValue(number);
            parcel.writeValue(used);
            parcel.writeString(is_open_android);
            parcel.writeString(is_open_ios);
            parcel.writeString(infotext);
            parcel.writeString(AuthCode);
            // Writes the element count and then each chapter through its own writeToParcel,
            // without class names, so the reader must use ChapterBean.CREATOR to rebuild them.
            parcel.writeTypedList(chapter);
            // Comes after the chapter list, so the constructor must also read it last, after
            // createTypedArrayList has consumed every chapter.
            parcel.writeValue(concessional_price);
        }

        /**
         * Mirrors writeToParcel item for item. Each readValue returns the boxed object that was
         * written, or null, and the cast must match the type written at that position. Reading out
         * of order yields wrong values or a ClassCastException on these casts.
         */
        protected LocalVideoAuthInfo(Parcel in) {
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.teacher = in.readString();
            this.video_title = in.readString();
            this.teacher_id = in.readString();
            this.video_intro = in.readString();
            this.cover = in.readString();
            this.is_best = in.readString();
            this.onLearn = (Integer) in.readValue(Integer.class.getClassLoader());
            this.v_price = (Float) in.readValue(Float.class.getClassLoader());
            this.uctime = in.readString();
            this.download = in.readString();
            this.watch_online = in.readString();
            this.lecturer = in.readString();
            this.is_collection = in.readInt();
            this.teacherName = in.readString();
            this.intro = in.readString();
            this.teacherPic = in.readString();
            this.way = in.readString();
            this.auth = in.readInt();
            this.deadline = (Long) in.readValue(Long.class.getClassLoader());
            this.number = (Integer) in.readValue(Integer.class.getClassLoader());
            this.used = (Integer) in.readValue(Integer.class.getClassLoader());
            this.is_open_android = in.readString();
            this.is_open_ios = in.readString();
            this.infotext = in.readString();
            this.AuthCode = in.readString();
            // Returns null when a null list was written, otherwise a new list with one ChapterBean
            // per written entry.
            this.chapter = in.createTypedArrayList(ChapterBean.CREATOR);
            this.concessional_price = (Float) in.readValue(Float.class.getClassLoader());
        }

        /**
         * Android locates this static field by the name CREATOR. The outer entity's readList also
         * reaches it when rebuilding each record from its stored class name.
         */
        public static final Creator<LocalVideoAuthInfo> CREATOR = new Creator<LocalVideoAuthInfo>() {
            @Override
            public LocalVideoAuthInfo createFromParcel(Parcel source) {
                return new LocalVideoAuthInfo(source);
            }

            @Override
            public LocalVideoAuthInfo[] newArray(int size) {
                return new LocalVideoAuthInfo[size];
            }
        };

        /**
         * A pair of strings, either of which may be null, parcelled in the order id then name.
         */
        public static class ChapterBean implements Parcelable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public ChapterBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(this.id);
                parcel.writeString(this.name);
            }

            /**
             * Must read id before name to match writeToParcel; because both are strings, swapping
             * them would exchange the values silently instead of failing.
             */
            protected ChapterBean(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
            }

            public static final Creator<ChapterBean> CREATOR = new Creator<ChapterBean>() {
                @Override
                public ChapterBean createFromParcel(Parcel source) {
                    return new ChapterBean(source);
                }

                @Override
                public ChapterBean[] newArray(int size) {
                    return new ChapterBean[size];
                }
            };
        }
    }

    /**
     * Leaves data null until setData is called.
     */
    public LocalVideoAuthEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only data. writeList stores each element with its class name, so the reading side has
     * to supply a loader that can resolve LocalVideoAuthInfo.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.data);
    }

    /**
     * readList appends into the list it is given, so a fresh list is allocated first. As a result
     * data is non-null after unparceling, and empty when no elements were read.
     */
    protected LocalVideoAuthEntity(Parcel in) {
        this.data = new ArrayList<LocalVideoAuthInfo>();
        in.readList(this.data, LocalVideoAuthInfo.class.getClassLoader());
    }

    /**
     * Lets Android rebuild the outer entity and create typed arrays of it when it is nested in
     * other Parcels.
     */
    public static final Creator<LocalVideoAuthEntity> CREATOR = new Creator<LocalVideoAuthEntity>() {
        @Override
        public LocalVideoAuthEntity createFromParcel(Parcel source) {
            return new LocalVideoAuthEntity(source);
        }

        @Override
        public LocalVideoAuthEntity[] newArray(int size) {
            return new LocalVideoAuthEntity[size];
        }
    };
}
