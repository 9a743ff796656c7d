/*
 * Nests four levels: the entity holds a LessonInfo, which holds an AuthInfo and a list of
 * LessonCatalogInfo chapters, and each chapter holds its VideoInfo videos. Each level writes its
 * own fields and hands nested objects to writeParcelable or writeTypedList. Every Parcel
 * constructor must therefore read the same fields in the same order, using the matching CREATOR.
 * LessonCatalogInfo and VideoInfo also serve as the adapter's chapter and video rows, told apart
 * by item types 0 and 1.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * Catalog of an online lesson: the school's file rights (auth) and the chapters with their
 * videos. json is passed on to the URL decoder. Parcelable so a reply can be cached on disk and
 * chapters handed to the download dialog; base fields go first, as in every BaseEntity.
 */
public class LessonCatalogEntity extends BaseEntity implements Parcelable {

    private LessonInfo data;
    /**
     * Parcelled after data and read back in the same position; it is kept as plain text next to
     * the parsed tree.
     */
    private String json;

    public LessonInfo getData() {
        return data;
    }

    public String getJson() {
        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base code and msg go first, so BaseEntity(Parcel) can read them before this class reads
        // data and json.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.json);
    }

    public LessonCatalogEntity() {
    }

    protected LessonCatalogEntity(Parcel in) {
        super(in);
        // readParcelable needs a class loader to find LessonInfo's CREATOR; a data field written
        // as null comes back as null.
        this.data = in.readParcelable(LessonInfo.class.getClassLoader());
        this.json = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR, which rebuilds an entity through the protected
     * Parcel constructor.
     */
    public static final Creator<LessonCatalogEntity> CREATOR = new Creator<LessonCatalogEntity>() {
        @Override
        public LessonCatalogEntity createFromParcel(Parcel source) {
            return new LessonCatalogEntity(source);
        }

        @Override
        public LessonCatalogEntity[] newArray(int size) {
            return new LessonCatalogEntity[size];
        }
    };

    public static class LessonInfo implements Parcelable {
        private AuthInfo auth;
        /**
         * Written with writeTypedList and read with createTypedArrayList, so a null list stays
         * null and each chapter is rebuilt by LessonCatalogInfo.CREATOR.
         */
        private ArrayList<LessonCatalogInfo> videolist;

        public AuthInfo getAuth() {
            return auth;
        }

        public ArrayList<LessonCatalogInfo> getVideolist() {
            return videolist;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // auth is written first and then the chapter list, and LessonInfo(Parcel) reads them
            // in this order.
            dest.writeParcelable(this.auth, flags);
            dest.writeTypedList(this.videolist);
        }

        public LessonInfo() {

        }


        protected LessonInfo(Parcel in) {
            this.auth = in.readParcelable(AuthInfo.class.getClassLoader());
            this.videolist = in.createTypedArrayList(LessonCatalogInfo.CREATOR);
        }

        public static final Creator<LessonInfo> CREATOR = new Creator<LessonInfo>() {
            @Override
            public LessonInfo createFromParcel(Parcel source) {
                return new LessonInfo(source);
            }

            @Override
            public LessonInfo[] newArray(int size) {
                return new LessonInfo[size];
            }
        };

        /**
         * The school's rights on this lesson's files, each 1 (yes) or 0 (no): download, play
         * online, and whether its traffic quota is exceeded.
         */
        public static class AuthInfo implements Parcelable {
            /**
             * These are plain ints, so a right the parser does not set stays 0, which means no.
             */
            private int download;
            private int watch_online;
            private int overproof;

            public int getDownload() {
                return download;
            }

            public int getWatch_online() {
                return watch_online;
            }

            public int getOverproof() {
                return overproof;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Three ints in a fixed order; AuthInfo(Parcel) reads them back in the same order.
                dest.writeInt(this.download);
                dest.writeInt(this.watch_online);
                dest.writeInt(this.overproof);
            }

            public AuthInfo() {

            }


            protected AuthInfo(Parcel in) {
                this.download = in.readInt();
                this.watch_online = in.readInt();
                this.overproof = in.readInt();
            }

            public static final Creator<AuthInfo> CREATOR = new Creator<AuthInfo>() {
                @Override
                public AuthInfo createFromParcel(Parcel source) {
                    return new AuthInfo(source);
                }

                @Override
                public AuthInfo[] newArray(int size) {
                    return new AuthInfo[size];
                }
            };
        }

        /**
         * A chapter (item type 0). Its videos come in data; callers add them as sub items so the
         * adapter can expand the chapter. Sub items are not parcelled.
         */
        public static class LessonCatalogInfo extends AbstractExpandableItem<LessonCatalogInfo.VideoInfo> implements MultiItemEntity, Parcelable {
            private String name;
            /**
             * The videos as parsed, kept apart from the sub items that AbstractExpandableItem
             * holds. A chapter restored from a Parcel has this list but no sub items until they
             * are added again.
             */
            private ArrayList<VideoInfo> data;

            public String getName() {
                return name;
            }

            public ArrayList<VideoInfo> getData() {
                return data;
            }

            @Override
            public int getItemType() {
                // 0 here and 1 in VideoInfo let a multi-type adapter tell chapter rows from video
                // rows.
                return 0;
            }

            @Override
            public int getLevel() {
                // Chapters are the top level of the expandable tree.
                return 0;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                // name is written first and then the videos; VideoInfo.CREATOR rebuilds each video
                // on read.
                dest.writeTypedList(this.data);
            }

            public LessonCatalogInfo() {

            }


            protected LessonCatalogInfo(Parcel in) {
                this.name = in.readString();
                this.data = in.createTypedArrayList(VideoInfo.CREATOR);
            }

            public static final Creator<LessonCatalogInfo> CREATOR = new Creator<LessonCatalogInfo>() {
                @Override
                public LessonCatalogInfo createFromParcel(Parcel source) {
                    return new LessonCatalogInfo(source);
                }

                @Override
                public LessonCatalogInfo[] newArray(int size) {
                    return new LessonCatalogInfo[size];
                }
            };

            /**
             * A video (item type 1): fid identifies the file, url is its encrypted address and
             * size its length in bytes; probation 1 marks a free preview.
             */
            public static class VideoInfo implements MultiItemEntity, Parcelable, Cloneable {
                /**
                 * The fields are boxed, so each may be null; writeValue and readValue below carry
                 * a null through a Parcel, which writeInt or writeLong could not.
                 */
                private Integer fid;
                private String video_name;
                private String url;
                private Long size;
                private Integer probation;

                public Integer getFid() {
                    return fid;
                }

                public String getVideo_name() {
                    return video_name;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public Long getSize() {
                    return size;
                }

                public Integer getProbation() {
                    return probation;
                }

                /**
                 * Shallow copy; every field is immutable, so setUrl on the copy leaves the
                 * original alone.
                 */
                @Override
                public VideoInfo clone() throws CloneNotSupportedException {
                    return (VideoInfo) super.clone();
                }

                @Override
                public int getItemType() {
                    // A leaf row; it is not expandable, so it has no level or sub items.
                    return 1;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // writeValue tags each value with its type, so the constructor casts readValue
                    // back to Integer or Long in the same order.
                    dest.writeValue(this.fid);
                    dest.writeString(this.video_name);
                    dest.writeString(this.url);
                    dest.writeValue(this.size);
                    dest.writeValue(this.probation);
                }

                public VideoInfo() {

                }


                protected VideoInfo(Parcel in) {
                    // A null written by writeValue reads back as null, and the cast never unboxes,
                    // so it cannot throw.
                    this.fid = (Integer) in.readValue(Integer.class.getClassLoader());
                    this.video_name = in.readString();
                    this.url = in.readString();
                    this.size = (Long) in.readValue(Long.class.getClassLoader());
                    this.probation = (Integer) in.readValue(Integer.class.getClassLoader());
                }

                /**
                 * Rebuilds each video through the protected Parcel constructor; the chapter's
                 * createTypedArrayList uses it.
                 */
                public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
                    @Override
                    public VideoInfo createFromParcel(Parcel source) {
                        return new VideoInfo(source);
                    }

                    @Override
                    public VideoInfo[] newArray(int size) {
                        return new VideoInfo[size];
                    }
                };
            }
        }
    }
}
