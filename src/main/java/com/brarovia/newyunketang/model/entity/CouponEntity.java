/*
 * Carries a list of coupon records and moves it between Android components inside a Parcel. The
 * outer entity writes the fields it inherits from BaseEntity first, through super.writeToParcel,
 * and then the coupon list as a typed list. Its Parcel constructor reads in that same order, so
 * the two methods must change together. Each CouponInfo in the list is flattened by its own
 * writeToParcel and rebuilt through its CREATOR, which createTypedArrayList calls once per
 * element. Every coupon field is a reference type (boxed numbers or String), so an unset value
 * stays null across a round trip.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CouponEntity extends BaseEntity implements Parcelable {

    /**
     * Coupon records, possibly null; writeTypedList records a null list as a negative count, and
     * createTypedArrayList turns that back into null.
     */
    private List<CouponInfo> data;

    public List<CouponInfo> getData() {
        return data;
    }

    public void setData(List<CouponInfo> data) {
        this.data = data;
    }

    public CouponEntity() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before reading the
        // list; swapping these two lines would misalign every read after them.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    protected CouponEntity(Parcel in) {
        super(in);
        // createTypedArrayList reads the element count written by writeTypedList, then calls
        // CouponInfo.CREATOR once per element, so the element type must match on both sides.
        this.data = in.createTypedArrayList(CouponInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework uses this to rebuild a CouponEntity from a Parcel; newArray only allocates an
     * array of the requested length, filled with nulls.
     */
    public static final Parcelable.Creator<CouponEntity> CREATOR = new Parcelable.Creator<CouponEntity>() {
        @Override
        public CouponEntity createFromParcel(Parcel source) {
            return new CouponEntity(source);
        }

        @Override
        public CouponEntity[] newArray(int size) {
            return new CouponEntity[size];
        }
    };

    /**
     * One coupon as received; the numbers are boxed, so each can be null and callers must check
     * before unboxing.
     */
    public static class CouponInfo implements Parcelable {

        private Integer id;
        private String name;
        private Integer use_type;
        private Long start_time;
        private Long end_time;
        private Integer type;
        private Integer discount_type;
        private Float discount_price;
        private String discount_code;
        private Float full_reduce_require;
        private Float full_reduce_price;
        private Float discount;


        /**
         * String concatenation prints any unset field as null, and the two String fields are
         * wrapped in single quotes to show where they begin and end.
         */
        @Override
        public String toString() {
            return "CouponInfo{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", use_type=" + use_type +
                    ", start_time=" + start_time +
                    ", end_time=" + end_time +
                    ", type=" + type +
                    ", discount_type=" + discount_type +
                    ", discount_price=" + discount_price +
                    ", discount_code='" + discount_code + '\'' +
                    ", full_reduce_require=" + full_reduce_require +
                    ", full_reduce_price=" + full_reduce_price +
                    ", discount=" + discount +
                    '}';
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getUse_type() {
            return use_type;
        }

        public void setUse_type(Integer use_type) {
            this.use_type = use_type;
        }

        public Long getStart_time() {
            return start_time;
        }

        public void setStart_time(Long start_time) {
            this.start_time = start_time;
        }

        public Long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(Long end_time) {
            this.end_time = end_time;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getDiscount_type() {
            return discount_type;
        }

        public void setDiscount_type(Integer discount_type) {
            this.discount_type = discount_type;
        }

        public Float getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(Float discount_price) {
            this.discount_price = discount_price;
        }

        public String getDiscount_code() {
            return discount_code;
        }

        public void setDiscount_code(String discount_code) {
            this.discount_code = discount_code;
        }

        public Float getFull_reduce_require() {
            return full_reduce_require;
        }

        public void setFull_reduce_require(Float full_reduce_require) {
            this.full_reduce_require = full_reduce_require;
        }

        public Float getFull_reduce_price() {
            return full_reduce_price;
        }

        public void setFull_reduce_price(Float full_reduce_price) {
            this.full_reduce_price = full_reduce_price;
        }

        public Float getDiscount() {
            return discount;
        }

        public void setDiscount(Float discount) {
            this.discount = discount;
        }

        public CouponInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue tags each boxed value with its type and records null as its own tag;
            // writeString also accepts null. The order of these twelve writes is the order
            // CouponInfo(Parcel) reads them.
            dest.writeValue(this.id);
            dest.writeString(this.name);
            dest.writeValue(this.use_type);
            dest.writeValue(this.start_time);
            dest.writeValue(this.end_time);
            dest.writeValue(this.type);
            dest.writeValue(this.discount_type);
            dest.writeValue(this.discount_price);
            dest.writeString(this.discount_code);
            dest.writeValue(this.full_reduce_require);
            dest.writeValue(this.full_reduce_price);
            dest.writeValue(this.discount);
        }

        protected CouponInfo(Parcel in) {
            // Reads follow the write order exactly; readValue returns whatever type was tagged, so
            // each cast must match what was written, e.g. start_time was written as a Long and
            // must be cast to Long, not Integer.
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.name = in.readString();
            this.use_type = (Integer) in.readValue(Integer.class.getClassLoader());
            this.start_time = (Long) in.readValue(Long.class.getClassLoader());
            this.end_time = (Long) in.readValue(Long.class.getClassLoader());
            this.type = (Integer) in.readValue(Integer.class.getClassLoader());
            this.discount_type = (Integer) in.readValue(Integer.class.getClassLoader());
            this.discount_price = (Float) in.readValue(Float.class.getClassLoader());
            this.discount_code = in.readString();
            this.full_reduce_require = (Float) in.readValue(Float.class.getClassLoader());
            this.full_reduce_price = (Float) in.readValue(Float.class.getClassLoader());
            this.discount = (Float) in.readValue(Float.class.getClassLoader());
        }

        /**
         * Called by createTypedArrayList for each element of the outer list.
         */
        public static final Parcelable.Creator<CouponInfo> CREATOR = new Parcelable.Creator<CouponInfo>() {
            @Override
            public CouponInfo createFromParcel(Parcel source) {
                return new CouponInfo(source);
            }

            @Override
            public CouponInfo[] newArray(int size) {
                return new CouponInfo[size];
            }
        };
    }
}
