/*
 * Holds a class category response whose payload splits into three lists: recorded lessons, live
 * lessons and question banks. The outer entity carries BaseEntity's fields followed by one nested
 * ClassInfo, and every level implements Parcelable so the whole tree can be written to a Parcel
 * and rebuilt in the same order. The three item types also implement MultiItemEntity, and each
 * returns the ordinal of a different LessonType constant, so one multi-type list adapter can show
 * them together and tell them apart. Writers and readers must stay in step at every level, because
 * a Parcel is consumed strictly in sequence and carries no field names.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.enums.LessonType;

import java.util.List;

/**
 * Wraps a single ClassInfo payload; the base fields inherited from BaseEntity travel through the
 * parcel ahead of it.
 */
public class ClassCategoryEntity2 extends BaseEntity implements Parcelable {


    /**
     * May be null, and a null payload survives a parcel round trip because writeParcelable records
     * it as absent and readParcelable then returns null.
     */
    private ClassInfo data;

    public ClassInfo getData() {
        return data;
    }

    public void setData(ClassInfo data) {
        this.data = data;
    }


    /**
     * BaseEntity's fields go first and the payload second; the Parcel constructor reads them in
     * that same order, so inserting anything between the two calls in one method but not the other
     * shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the payload's class name before its contents, which is why the
        // reader needs a class loader to resolve it.
        dest.writeParcelable(this.data, flags);
    }

    public ClassCategoryEntity2() {
    }

    /**
     * Mirrors writeToParcel: super(in) consumes the base fields before the payload is read.
     */
    protected ClassCategoryEntity2(Parcel in) {
        super(in);
        // ClassInfo's class loader is passed so the nested class named in the parcel can be found
        // when the payload is unpacked.
        this.data = in.readParcelable(ClassInfo.class.getClassLoader());
    }

    /**
     * Used by the framework and by readParcelable callers to rebuild instances; newArray only
     * allocates an array of the requested size, filled with nulls.
     */
    public static final Parcelable.Creator<ClassCategoryEntity2> CREATOR = new Parcelable.Creator<ClassCategoryEntity2>() {
        @Override
        public ClassCategoryEntity2 createFromParcel(Parcel source) {
            return new ClassCategoryEntity2(source);
        }

        @Override
        public ClassCategoryEntity2[] newArray(int size) {
            return new ClassCategoryEntity2[size];
        }
    };

    /**
     * Zero because no field here holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Groups the three lesson lists. Each list is written with writeTypedList and rebuilt with
     * createTypedArrayList using the element type's own CREATOR, so a null list comes back null
     * and an empty list comes back empty.
     */
    public static class ClassInfo implements Parcelable {

        //录播数据
        private List<RecordInfo> video;

        public List<RecordInfo> getVideo() {
            return video;
        }

        public void setVideo(List<RecordInfo> video) {
            this.video = video;
        }

        //直播数据
        private List<LiveInfo> live;

        public List<LiveInfo> getLive() {
            return live;
        }

        public void setLive(List<LiveInfo> live) {
            this.live = live;
        }


        /**
         * Question bank entries, the third list in the payload and the last one written to the
         * parcel.
         */
        private List<QuestionBank> question_bank;

        public List<QuestionBank> getQuestion_bank() {
            return question_bank;
        }

        public void setQuestion_bank(List<QuestionBank> question_bank) {
            this.question_bank = question_bank;
        }

        public ClassInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order is video, live, question_bank. The typed-list format carries no type names, so if
         * the reader took the lists in a different order, one type's CREATOR would parse another
         * type's bytes and every field after that would be wrong.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.video);
            dest.writeTypedList(this.live);
            dest.writeTypedList(this.question_bank);
        }

        /**
         * Reads the three lists back in the order writeToParcel wrote them, each with the CREATOR
         * of its element type.
         */
        protected ClassInfo(Parcel in) {
            this.video = in.createTypedArrayList(RecordInfo.CREATOR);
            this.live = in.createTypedArrayList(LiveInfo.CREATOR);
            this.question_bank = in.createTypedArrayList(QuestionBank.CREATOR);
        }

        /**
         * Rebuilds a ClassInfo from a parcel; this is the creator that the outer entity's
         * readParcelable resolves through the class loader.
         */
        public static final Parcelable.Creator<ClassInfo> CREATOR = new Parcelable.Creator<ClassInfo>() {
            @Override
            public ClassInfo createFromParcel(Parcel source) {
                return new ClassInfo(source);
            }

            @Override
            public ClassInfo[] newArray(int size) {
                return new ClassInfo[size];
            }
        };


        /**
         * A recorded lesson item. Boxed fields (ids, prices, counters and flags) go through
         * writeValue and readValue, which store a type tag so a null value is kept; way, auth and
         * fileNums are plain ints written with writeInt and read back as 0 when they were never
         * set.
         */
        public static class RecordInfo implements Parcelable, MultiItemEntity {
            private Integer id;
            private Integer agencyId;
            private String video_title;
            private String cover;
            private String real_cover;
            /**
             * v_price and concessional_price are boxed Floats and can be null, so callers must
             * check them before unboxing into arithmetic.
             */
            private Float v_price;
            private Float concessional_price;
            private Integer learn;
            private Integer is_vip_free;
            private Integer is_best;
            private String teacherName;
            private int way;
            private int auth;//是否有权限

            public Float getConcessional_price() {
                return concessional_price;
            }

            public void setConcessional_price(Float concessional_price) {
                this.concessional_price = concessional_price;
            }

            public String getReal_cover() {
                return real_cover;
            }

            public void setReal_cover(String real_cover) {
                this.real_cover = real_cover;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getAgencyId() {
                return agencyId;
            }

            public void setAgencyId(Integer agencyId) {
                this.agencyId = agencyId;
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

            public Float getV_price() {
                return v_price;
            }

            public void setV_price(Float v_price) {
                this.v_price = v_price;
            }

            public Integer getLearn() {
                return learn;
            }

            public void setLearn(Integer learn) {
                this.learn = learn;
            }

            public Integer getIs_vip_free() {
                return is_vip_free;
            }

            public void setIs_vip_free(Integer is_vip_free) {
                this.is_vip_free = is_vip_free;
            }

            public Integer getIs_best() {
                return is_best;
            }

            public void setIs_best(Integer is_best) {
                this.is_best = is_best;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public int getWay() {
                return way;
            }

            public void setWay(int way) {
                this.way = way;
            }

            public int getAuth() {
                return auth;
            }

            public void setAuth(int auth) {
                this.auth = auth;
            }

            /**
             * Although it is declared after the accessors, fileNums is the last value written to
             * the parcel and the last one read back.
             */
            private int fileNums;//文件总数

            public int getFileNums() {
                return fileNums;
            }

            public void setFileNums(int fileNums) {
                this.fileNums = fileNums;
            }

            public RecordInfo() {
            }


            /**
             * Returns the ordinal of LESSON_TYPE_RECORD, so the value depends on where that
             * constant sits in LessonType; reordering the enum changes the number the adapter
             * receives for this item, and any layout registered by item type has to use the same
             * ordinal.
             */
            @Override
            public int getItemType() {
                return LessonType.LESSON_TYPE_RECORD.ordinal();
            }

            /**
             * Fourteen values in a fixed sequence that the Parcel constructor below follows
             * exactly, from id through fileNums; a new field must go in at the same position in
             * both places.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeValue(this.id);
                dest.writeValue(this.agencyId);
                dest.writeString(this.video_title);
                dest.writeString(this.cover);
                dest.writeString(this.real_cover);
                dest.writeValue(this.v_price);
                dest.writeValue(this.concessional_price);
                dest.writeValue(this.learn);
                dest.writeValue(this.is_vip_free);
                dest.writeValue(this.is_best);
                dest.writeString(this.teacherName);
                dest.writeInt(this.way);
                dest.writeInt(this.auth);
                dest.writeInt(this.fileNums);
            }

            /**
             * Each readValue result is cast back to its boxed type; the cast holds because
             * writeValue tagged the value as Integer or Float, and it yields null when the field
             * was written as null.
             */
            protected RecordInfo(Parcel in) {
                this.id = (Integer) in.readValue(Integer.class.getClassLoader());
                this.agencyId = (Integer) in.readValue(Integer.class.getClassLoader());
                this.video_title = in.readString();
                this.cover = in.readString();
                this.real_cover = in.readString();
                this.v_price = (Float) in.readValue(Float.class.getClassLoader());
                this.concessional_price = (Float) in.readValue(Float.class.getClassLoader());
                this.learn = (Integer) in.readValue(Integer.class.getClassLoader());
                this.is_vip_free = (Integer) in.readValue(Integer.class.getClassLoader());
                this.is_best = (Integer) in.readValue(Integer.class.getClassLoader());
                this.teacherName = in.readString();
                this.way = in.readInt();
                this.auth = in.readInt();
                this.fileNums = in.readInt();
            }

            /**
             * Rebuilds RecordInfo elements for ClassInfo's createTypedArrayList call and for any
             * other reader of this type.
             */
            public static final Parcelable.Creator<RecordInfo> CREATOR = new Parcelable.Creator<RecordInfo>() {
                @Override
                public RecordInfo createFromParcel(Parcel source) {
                    return new RecordInfo(source);
                }

                @Override
                public RecordInfo[] newArray(int size) {
                    return new RecordInfo[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }


        /**
         * A live lesson item with the same id and price fields as RecordInfo, plus room, teacher
         * and schedule data. status, auth and startTime are primitives, so an unset one reads back
         * as 0, while the boxed fields keep null.
         */
        public static class LiveInfo implements Parcelable, MultiItemEntity {
            private Integer id;
            private String video_title;
            private String cover;
            private String real_cover;
            private Integer teacher_id;
            private Integer agencyId;
            private Float v_price;
            private Float concessional_price;
            private Integer live_number;
            private Integer learn;
            private int status;
            private String devices;
            private String roomId;
            private Integer is_vip_free;
            private Integer lesson_type;
            private Integer live_type;
            private int auth;
            private long startTime;
            private String teacherName;
            private String TeacherUid;//直播中老师的uid
            private String teacherPic;//直播中老师的头像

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

            public String getReal_cover() {
                return real_cover;
            }

            public void setReal_cover(String real_cover) {
                this.real_cover = real_cover;
            }

            public Integer getTeacher_id() {
                return teacher_id;
            }

            public void setTeacher_id(Integer teacher_id) {
                this.teacher_id = teacher_id;
            }

            public Integer getAgencyId() {
                return agencyId;
            }

            public void setAgencyId(Integer agencyId) {
                this.agencyId = agencyId;
            }

            public Float getV_price() {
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

            public Integer getLearn() {
                return learn;
            }

            public void setLearn(Integer learn) {
                this.learn = learn;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getDevices() {
                return devices;
            }

            public void setDevices(String devices) {
                this.devices = devices;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public Integer getIs_vip_free() {
                return is_vip_free;
            }

            public void setIs_vip_free(Integer is_vip_free) {
                this.is_vip_free = is_vip_free;
            }

            public Integer getLesson_type() {
                return lesson_type;
            }

            public void setLesson_type(Integer lesson_type) {
                this.lesson_type = lesson_type;
            }

            public Integer getLive_type() {
                return live_type;
            }

            public void setLive_type(Integer live_type) {
                this.live_type = live_type;
            }

            public int getAuth() {
                return auth;
            }

            public void setAuth(int auth) {
                this.auth = auth;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }


            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getTeacherUid() {
                return TeacherUid;
            }

            /**
             * Assigns the capitalised field TeacherUid; the getter and setter use a lower-case t,
             * but they read and write that same field.
             */
            public void setTeacherUid(String teacherUid) {
                TeacherUid = teacherUid;
            }

            public String getTeacherPic() {
                return teacherPic;
            }

            public void setTeacherPic(String teacherPic) {
                this.teacherPic = teacherPic;
            }

            public LiveInfo() {
            }

            /**
             * Returns the ordinal of LESSON_TYPE_LIVE, which keeps live rows apart from recorded
             * ones in the same adapter, as long as the two constants occupy different positions in
             * LessonType.
             */
            @Override
            public int getItemType() {
                return LessonType.LESSON_TYPE_LIVE.ordinal();
            }

            /**
             * Twenty-one values. The order differs from RecordInfo's (here video_title comes
             * before teacher_id and agencyId), so the two classes' parcel layouts are not
             * interchangeable, and the constructor below has to follow this exact sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeValue(this.id);
                dest.writeString(this.video_title);
                dest.writeString(this.cover);
                dest.writeString(this.real_cover);
                dest.writeValue(this.teacher_id);
                dest.writeValue(this.agencyId);
                dest.writeValue(this.v_price);
                dest.writeValue(this.concessional_price);
                dest.writeValue(this.live_number);
                dest.writeValue(this.learn);
                dest.writeInt(this.status);
                dest.writeString(this.devices);
                dest.writeString(this.roomId);
                dest.writeValue(this.is_vip_free);
                dest.writeValue(this.lesson_type);
                dest.writeValue(this.live_type);
                dest.writeInt(this.auth);
                // startTime is written as a long, so the reader must use readLong; reading it with
                // readInt would leave the remaining bytes behind and misalign every field after
                // it.
                dest.writeLong(this.startTime);
                dest.writeString(this.teacherName);
                dest.writeString(this.TeacherUid);
                dest.writeString(this.teacherPic);
            }

            /**
             * Reads all twenty-one values in the order writeToParcel wrote them; boxed fields are
             * cast from readValue, primitives use the matching typed read.
             */
            protected LiveInfo(Parcel in) {
                this.id = (Integer) in.readValue(Integer.class.getClassLoader());
                this.video_title = in.readString();
                this.cover = in.readString();
                this.real_cover = in.readString();
                this.teacher_id = (Integer) in.readValue(Integer.class.getClassLoader());
                this.agencyId = (Integer) in.readValue(Integer.class.getClassLoader());
                this.v_price = (Float) in.readValue(Float.class.getClassLoader());
                this.concessional_price = (Float) in.readValue(Float.class.getClassLoader());
                this.live_number = (Integer) in.readValue(Integer.class.getClassLoader());
                this.learn = (Integer) in.readValue(Integer.class.getClassLoader());
                this.status = in.readInt();
                this.devices = in.readString();
                this.roomId = in.readString();
                this.is_vip_free = (Integer) in.readValue(Integer.class.getClassLoader());
                this.lesson_type = (Integer) in.readValue(Integer.class.getClassLoader());
                this.live_type = (Integer) in.readValue(Integer.class.getClassLoader());
                this.auth = in.readInt();
                this.startTime = in.readLong();
                this.teacherName = in.readString();
                this.TeacherUid = in.readString();
                this.teacherPic=in.readString();
            }

            /**
             * Rebuilds LiveInfo elements for the live list in ClassInfo.
             */
            public static final Parcelable.Creator<LiveInfo> CREATOR = new Parcelable.Creator<LiveInfo>() {
                @Override
                public LiveInfo createFromParcel(Parcel source) {
                    return new LiveInfo(source);
                }

                @Override
                public LiveInfo[] newArray(int size) {
                    return new LiveInfo[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }


        /**
         * A question bank item. Unlike the other two item types, its id is a primitive int and its
         * access flag is a boolean; question_related_count is held as a String, so any numeric use
         * needs parsing first.
         */
        public static class QuestionBank implements Parcelable,MultiItemEntity {
            private int id;
            private String title;
            private String real_cover;
            private String cover;
            private String url;
            private boolean has_auth;
            private String question_related_count;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getReal_cover() {
                return real_cover;
            }

            public void setReal_cover(String real_cover) {
                this.real_cover = real_cover;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public boolean isHas_auth() {
                return has_auth;
            }

            public void setHas_auth(boolean has_auth) {
                this.has_auth = has_auth;
            }

            public String getQuestion_related_count() {
                return question_related_count;
            }

            public void setQuestion_related_count(String question_related_count) {
                this.question_related_count = question_related_count;
            }

            /**
             * Returns the ordinal of LESSON_TYPE_QUESTION_BANK, the third item type the shared
             * adapter can receive.
             */
            @Override
            public int getItemType() {
                return LessonType.LESSON_TYPE_QUESTION_BANK.ordinal();
            }

            public QuestionBank() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Seven values; has_auth is stored as a single byte, 1 for true and 0 for false.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.title);
                dest.writeString(this.real_cover);
                dest.writeString(this.cover);
                dest.writeString(this.url);
                dest.writeByte(this.has_auth ? (byte) 1 : (byte) 0);
                dest.writeString(this.question_related_count);
            }

            protected QuestionBank(Parcel in) {
                this.id = in.readInt();
                this.title = in.readString();
                this.real_cover = in.readString();
                this.cover = in.readString();
                this.url = in.readString();
                // Any nonzero byte counts as true, so a value written as 1 reads back as true and
                // 0 reads back as false.
                this.has_auth = in.readByte() != 0;
                this.question_related_count = in.readString();
            }

            /**
             * Rebuilds QuestionBank elements for the question_bank list in ClassInfo.
             */
            public static final Parcelable.Creator<QuestionBank> CREATOR = new Parcelable.Creator<QuestionBank>() {
                @Override
                public QuestionBank createFromParcel(Parcel source) {
                    return new QuestionBank(source);
                }

                @Override
                public QuestionBank[] newArray(int size) {
                    return new QuestionBank[size];
                }
            };
        }

    }

}
