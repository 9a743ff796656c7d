/*
 * Carries VIP data between Android components as three levels of Parcelables. VIPEntity holds one
 * VIPInfo, and VIPInfo combines a VIPDetailInfo record, a boolean status and a list of VipBuyInfo
 * entries, each with id, name, price, days and is_show. Each level writes its fields in a fixed
 * order and its Parcel constructor reads them back in that order, so a change to one side must be
 * mirrored on the other. VipBuyInfo uses boxed numbers written with writeValue so that missing
 * values stay null.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.local.table.VIPDetailInfo;

import java.util.ArrayList;

public class VIPEntity extends BaseEntity implements Parcelable {

    private VIPInfo data;

    public VIPInfo getData() {
        return data;
    }

    public void setData(VIPInfo data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores VIPInfo's class name ahead of its fields so readParcelable can
        // locate VIPInfo.CREATOR with the given class loader; a null VIPInfo reads back as null.
        dest.writeParcelable(this.data, flags);
    }

    public VIPEntity() {
    }

    protected VIPEntity(Parcel in) {
        this.data = in.readParcelable(VIPInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<VIPEntity> CREATOR = new Parcelable.Creator<VIPEntity>() {
        @Override
        public VIPEntity createFromParcel(Parcel source) {
            return new VIPEntity(source);
        }

        @Override
        public VIPEntity[] newArray(int size) {
            return new VIPEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public static class VIPInfo implements Parcelable {
        private VIPDetailInfo info;
        private boolean status;


        private ArrayList<VipBuyInfo> vipList;

        public VIPDetailInfo getInfo() {
            return info;
        }

        public void setInfo(VIPDetailInfo info) {
            this.info = info;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public ArrayList<? extends Parcelable> getVipList() {
            return vipList;
        }

        public void setVipList(ArrayList<VipBuyInfo> vipList) {
            this.vipList = vipList;
        }

        public VIPInfo() {
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is info, then status as a byte, then the typed list. The constructor
            // below must read in exactly this sequence, since each read consumes the next bytes
            // regardless of what was written there.
            dest.writeParcelable(this.info, flags);
            dest.writeByte(this.status ? (byte) 1 : (byte) 0);
            // writeTypedList writes no class names for elements, so createTypedArrayList must be
            // given VipBuyInfo.CREATOR. A null list comes back as null.
            dest.writeTypedList(this.vipList);
        }

        protected VIPInfo(Parcel in) {
            this.info = in.readParcelable(VIPDetailInfo.class.getClassLoader());
            // A nonzero byte means true, matching the 1 and 0 written in writeToParcel.
            this.status = in.readByte() != 0;
            // createTypedArrayList calls VipBuyInfo.CREATOR once per element to rebuild the list.
            this.vipList = in.createTypedArrayList(VipBuyInfo.CREATOR);
        }

        public static final Parcelable.Creator<VIPInfo> CREATOR = new Parcelable.Creator<VIPInfo>() {
            @Override
            public VIPInfo createFromParcel(Parcel source) {
                return new VIPInfo(source);
            }

            @Override
            public VIPInfo[] newArray(int size) {
                return new VIPInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public static class VipBuyInfo implements Parcelable {
            /**
             * Boxed types let each field be null. writeValue writes a type tag before each value,
             * so a null price or days survives the round trip instead of failing on unboxing.
             */
            private Integer id;
            private String name;
            private Float price;
            private Integer days;
            private Integer is_show;

            public VipBuyInfo() {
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

            public Float getPrice() {
                return price;
            }

            public void setPrice(Float price) {
                this.price = price;
            }

            public Integer getDays() {
                return days;
            }

            public void setDays(Integer days) {
                this.days = days;
            }

            public Integer getIs_show() {
                return is_show;
            }

            public void setIs_show(Integer is_show) {
                this.is_show = is_show;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Five values are written in this order: id, name, price, days, is_show. Each
                // readValue result is cast back, so the cast for the third value must stay Float
                // to match the Float written here.
                dest.writeValue(this.id);
                dest.writeString(this.name);
                dest.writeValue(this.price);
                dest.writeValue(this.days);
                dest.writeValue(this.is_show);
            }

            protected VipBuyInfo(Parcel in) {
                this.id = (Integer) in.readValue(Integer.class.getClassLoader());
                this.name = in.readString();
                this.price = (Float) in.readValue(Float.class.getClassLoader());
                this.days = (Integer) in.readValue(Integer.class.getClassLoader());
                this.is_show = (Integer) in.readValue(Integer.class.getClassLoader());
            }

            public static final Parcelable.Creator<VipBuyInfo> CREATOR = new Parcelable.Creator<VipBuyInfo>() {
                @Override
                public VipBuyInfo createFromParcel(Parcel source) {
                    return new VipBuyInfo(source);
                }

                @Override
                public VipBuyInfo[] newArray(int size) {
                    return new VipBuyInfo[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
