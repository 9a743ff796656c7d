/*
 * Carries the profile screen's menu data through an Android Parcel. The outer entity wraps one
 * ProfileMenus, which holds a list of menu groups and one header settings object, and each group
 * holds its own list of menu items. Each class writes its fields in a fixed order in writeToParcel
 * and reads them back in that same order in its Parcel constructor, which its CREATOR calls. A
 * change to any field list must be made on both sides at once, or every field read after that
 * point is shifted.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心menu项实体对象
 */

public class ProfileMenusEntity extends BaseEntity implements Parcelable {

    /**
     * Root of the payload, written after the base-class fields; a null value is written as null
     * and comes back as null.
     */
    public ProfileMenus data;

    public static class ProfileMenus implements Parcelable {

        public List<ProfileMenuList> menus;    //当前所分组的菜单项(根节点)
        public Extra_data extra_data;    //头部的额外参数

        public ProfileMenus(){}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList records the count and then each group without its class name, so the
            // reader must use ProfileMenuList.CREATOR; a null list is written as a negative count
            // and read back as null.
            dest.writeTypedList(this.menus);
            dest.writeParcelable(this.extra_data, flags);
        }


        protected ProfileMenus(Parcel in) {
            this.menus = in.createTypedArrayList(ProfileMenuList.CREATOR);
            // The Extra_data class loader lets readParcelable resolve the class name that
            // writeParcelable stored ahead of the fields.
            this.extra_data = in.readParcelable(Extra_data.class.getClassLoader());
        }

        public static final Creator<ProfileMenus> CREATOR = new Creator<ProfileMenus>() {
            @Override
            public ProfileMenus createFromParcel(Parcel source) {
                return new ProfileMenus(source);
            }

            @Override
            public ProfileMenus[] newArray(int size) {
                return new ProfileMenus[size];
            }
        };
    }

    public static class ProfileMenuList implements Parcelable {

        public String title;    //个人中心分组name
        public int show_type;
        public int icon_is_show;
        public List<ProfileMenu> list;

        public ProfileMenuList(){}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeInt(this.show_type);
            dest.writeInt(this.icon_is_show);
            // Unlike menus above, the item list goes through writeList, which tags each element
            // with its type, so each ProfileMenu is stored with its class name and the reader
            // needs the ProfileMenu loader.
            dest.writeList(this.list);
        }


        protected ProfileMenuList(Parcel in) {
            this.title = in.readString();
            this.show_type = in.readInt();
            this.icon_is_show = in.readInt();
            // The list is allocated before readList fills it, so a rebuilt group always holds a
            // non-null list, even when the sender's list was null.
            this.list = new ArrayList<ProfileMenu>();
            in.readList(this.list, ProfileMenu.class.getClassLoader());
        }

        public static final Creator<ProfileMenuList> CREATOR = new Creator<ProfileMenuList>() {
            @Override
            public ProfileMenuList createFromParcel(Parcel source) {
                return new ProfileMenuList(source);
            }

            @Override
            public ProfileMenuList[] newArray(int size) {
                return new ProfileMenuList[size];
            }
        };
    }


    public static class ProfileMenu implements Parcelable {

        public int id;     //ID
        public String title;     //title
        public String icon;       //图标
        public int route_type;
        public String route;   //路由

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as id, title, icon, route_type, route, and the constructor below reads the
            // same five in that order; swapping title and icon on one side only would show each
            // item's icon string as its title.
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.icon);
            dest.writeInt(this.route_type);
            dest.writeString(this.route);
        }

        public ProfileMenu() {
        }

        protected ProfileMenu(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
            this.icon = in.readString();
            this.route_type = in.readInt();
            this.route = in.readString();
        }

        public static final Creator<ProfileMenu> CREATOR = new Creator<ProfileMenu>() {
            @Override
            public ProfileMenu createFromParcel(Parcel source) {
                return new ProfileMenu(source);
            }

            @Override
            public ProfileMenu[] newArray(int size) {
                return new ProfileMenu[size];
            }
        };
    }

    public static class Extra_data implements Parcelable {

        public String title;  //总量标题

        public int show_member;
        public int show_integral;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeInt(this.show_member);
            dest.writeInt(this.show_integral);
        }

        public Extra_data() {
        }

        protected Extra_data(Parcel in) {
            this.title = in.readString();
            this.show_member = in.readInt();
            this.show_integral = in.readInt();
        }

        public static final Creator<Extra_data> CREATOR = new Creator<Extra_data>() {
            @Override
            public Extra_data createFromParcel(Parcel source) {
                return new Extra_data(source);
            }

            @Override
            public Extra_data[] newArray(int size) {
                return new Extra_data[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseEntity's fields go first, matching the super(in) call in the Parcel constructor,
        // which must also read them before data.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public ProfileMenusEntity() {
    }

    protected ProfileMenusEntity(Parcel in) {
        super(in);
        this.data = in.readParcelable(ProfileMenus.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProfileMenusEntity> CREATOR = new Creator<ProfileMenusEntity>() {
        @Override
        public ProfileMenusEntity createFromParcel(Parcel source) {
            return new ProfileMenusEntity(source);
        }

        @Override
        public ProfileMenusEntity[] newArray(int size) {
            return new ProfileMenusEntity[size];
        }
    };
}
