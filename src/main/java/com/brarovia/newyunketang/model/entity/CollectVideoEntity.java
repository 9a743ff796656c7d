/*
 * Holds a list of saved videos as parcelable response data on top of BaseEntity's fields. The
 * outer entity writes the base fields and then the list, each CollectVideo writes twelve values of
 * its own, and the matching Parcel constructors read everything back in that order. The class is
 * marked deprecated; CollectEntity in the same package carries saved lessons in a different shape,
 * with typed numeric fields.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * @Description 收藏课程实体
 */
@Deprecated
public class CollectVideoEntity extends BaseEntity {


    /**
     * Declared as ArrayList, which matches the type createTypedArrayList returns; a null list is
     * written as absent and read back as null.
     */
    private ArrayList<CollectVideo> data;

    public ArrayList<CollectVideo> getData() {
        return data;
    }

    public void setData(ArrayList<CollectVideo> data) {
        this.data = data;
    }

    /**
     * Base fields first, then the typed list; swapping these in one method without the other
     * misreads the parcel from its very first field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    public CollectVideoEntity() {
    }

    /**
     * Reads in the order writeToParcel wrote: super(in) consumes the base fields, then
     * CollectVideo.CREATOR builds each element of the list.
     */
    protected CollectVideoEntity(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(CollectVideo.CREATOR);
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray only allocates a null-filled
     * array of the requested size.
     */
    public static final Parcelable.Creator<CollectVideoEntity> CREATOR = new Parcelable.Creator<CollectVideoEntity>() {
        @Override
        public CollectVideoEntity createFromParcel(Parcel source) {
            return new CollectVideoEntity(source);
        }

        @Override
        public CollectVideoEntity[] newArray(int size) {
            return new CollectVideoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * One saved video. Only uid, cid and vid are numbers, held as boxed Integers so that a missing
     * value stays null; prices, score and times are Strings, so callers must parse them before any
     * arithmetic, and a value that is not a number fails at that point, not while parceling.
     */
    public static class CollectVideo implements Parcelable {
        private Integer uid;
        private Integer cid;
        private String video_title;
        private String cover;
        private String uctime;
        private String v_price;
        private String video_score;
        private Integer vid;
        private String price;
        private String imageurl;
        private String time;
        private String concessional_price;

        public String getConcessional_price() {
            return concessional_price;
        }

        public void setConcessional_price(String concessional_price) {
            this.concessional_price = concessional_price;
        }

        public Integer getUid() {
            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public Integer getCid() {
            return cid;
        }

        public void setCid(Integer cid) {
            this.cid = cid;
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

        public String getUctime() {
            return uctime;
        }

        public void setUctime(String uctime) {
            this.uctime = uctime;
        }

        public String getV_price() {
            return v_price;
        }

        public void setV_price(String v_price) {
            this.v_price = v_price;
        }

        public String getVideo_score() {
            return video_score;
        }

        public void setVideo_score(String video_score) {
            this.video_score = video_score;
        }

        public Integer getVid() {
            return vid;
        }

        public void setVid(Integer vid) {
            this.vid = vid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }



        /**
         * The three Integer ids use writeValue, which stores a type tag ahead of the value so a
         * null id is kept as null; the String fields use writeString, which also keeps null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Twelve values, in the order the constructor reads them: uid, cid, video_title,
            // cover, uctime, v_price, video_score, vid, price, imageurl, time,
            // concessional_price. Any field added to
            // the parcel has to go in at the same position in both places.
            dest.writeValue(this.uid);
            dest.writeValue(this.cid);
            dest.writeString(this.video_title);
            dest.writeString(this.cover);
            dest.writeString(this.uctime);
            dest.writeString(this.v_price);
            dest.writeString(this.video_score);
            dest.writeValue(this.vid);
            dest.writeString(this.price);
            dest.writeString(this.imageurl);
            dest.writeString(this.time);
            dest.writeString(this.concessional_price);
        }

        public CollectVideo() {
        }

        /**
         * Each readValue result is cast to Integer; a uid, cid or vid written as null comes back
         * as null rather than 0.
         */
        protected CollectVideo(Parcel in) {
            this.uid = (Integer) in.readValue(Integer.class.getClassLoader());
            this.cid = (Integer) in.readValue(Integer.class.getClassLoader());
            this.video_title = in.readString();
            this.cover = in.readString();
            this.uctime = in.readString();
            this.v_price = in.readString();
            this.video_score = in.readString();
            this.vid = (Integer) in.readValue(Integer.class.getClassLoader());
            this.price = in.readString();
            this.imageurl = in.readString();
            this.time = in.readString();
            this.concessional_price = in.readString();
        }

        /**
         * Rebuilds CollectVideo elements for the outer entity's createTypedArrayList call.
         */
        public static final Creator<CollectVideo> CREATOR = new Creator<CollectVideo>() {
            @Override
            public CollectVideo createFromParcel(Parcel source) {
                return new CollectVideo(source);
            }

            @Override
            public CollectVideo[] newArray(int size) {
                return new CollectVideo[size];
            }
        };

        /**
         * Zero because no field in a saved video holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
