/*
 * Holds a school's navigation and display settings, filled either by Gson from JSON or through the
 * setters, and passed between Android components as a Parcelable. The outer class owns three
 * navigation lists, a category list and a nested DisplaySettings object, and each nested type is
 * its own Parcelable with a CREATOR that the outer Parcel constructor uses to rebuild its list.
 * Every writeToParcel writes its fields in a fixed order, and the matching protected Parcel
 * constructor reads them back in that same order, so the two must always change together.
 * TopNavInfo and CourseNavInfo sort by descending sort value, and BottomNavInfo sorts by ascending
 * id.
 */
package com.brarovia.newyunketang.local.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HighCustomInfo implements Parcelable {
    private long schoolId;
    private String bottom_icon;//底部导航栏logo
    private String bottom_text;//底部文字
    private String bottom_links;//底部导航栏链接
    private String bottom_navigation_selected_color;//高校定制主题色
    private int update_time;
    private List<TopNavInfo> top_nav;//顶部导航栏数据
    private List<CourseNavInfo> course_nav;//课程导航栏数据
    private List<BottomNavInfo> bottom_nav;//底部导航栏数据

    /**
     * Gson reads this object from the JSON key given in the annotation. Unannotated fields such as
     * schoolId or top_nav are matched by their Java names under Gson's default naming.
     */
    @SerializedName("display_settings")
    private DisplaySettings displaysettings;

    @SerializedName("category_navigation")
    private List<CategoryNavigation> categoryNavigation;

    /**
     * Stores the given lists and settings object by reference, so later changes the caller makes
     * to them show through the getters.
     */
    public HighCustomInfo(long schoolId, String bottom_icon, String bottom_text, String bottom_links, String bottom_navigation_selected_color, int update_time, List<TopNavInfo> top_nav, List<CourseNavInfo> course_nav, List<BottomNavInfo> bottom_nav, DisplaySettings displaysettings, List<CategoryNavigation> categoryNavigation) {
        this.schoolId = schoolId;
        this.bottom_icon = bottom_icon;
        this.bottom_text = bottom_text;
        this.bottom_links = bottom_links;
        this.bottom_navigation_selected_color = bottom_navigation_selected_color;
        this.update_time = update_time;
        this.top_nav = top_nav;
        this.course_nav = course_nav;
        this.bottom_nav = bottom_nav;
        this.displaysettings = displaysettings;
        this.categoryNavigation = categoryNavigation;
    }

    /**
     * Leaves every list and the settings object null. Gson can build an instance through it before
     * filling fields from JSON, and any key absent from the JSON leaves its field at that default.
     */
    public HighCustomInfo() {
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public String getBottom_icon() {
        return bottom_icon;
    }

    public void setBottom_icon(String bottom_icon) {
        this.bottom_icon = bottom_icon;
    }

    public String getBottom_text() {
        return bottom_text;
    }

    public void setBottom_text(String bottom_text) {
        this.bottom_text = bottom_text;
    }

    public String getBottom_links() {
        return bottom_links;
    }

    public void setBottom_links(String bottom_links) {
        this.bottom_links = bottom_links;
    }

    public String getBottom_navigation_selected_color() {
        return bottom_navigation_selected_color;
    }

    public void setBottom_navigation_selected_color(String bottom_navigation_selected_color) {
        this.bottom_navigation_selected_color = bottom_navigation_selected_color;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    /**
     * Returns the stored list itself, so sorting it with the entries' compareTo reorders the list
     * held by this object.
     */
    public List<TopNavInfo> getTop_nav() {
        return top_nav;
    }

    public void setTop_nav(List<TopNavInfo> top_nav) {
        this.top_nav = top_nav;
    }

    public List<CourseNavInfo> getCourse_nav() {
        return course_nav;
    }

    public void setCourse_nav(List<CourseNavInfo> course_nav) {
        this.course_nav = course_nav;
    }

    public List<BottomNavInfo> getBottom_nav() {
        return bottom_nav;
    }

    public void setBottom_nav(List<BottomNavInfo> bottom_nav) {
        this.bottom_nav = bottom_nav;
    }

    /**
     * Returns the live nested object, so calling its setters changes this instance's settings.
     */
    public HighCustomInfo.DisplaySettings getDisplaysettings() {
        return displaysettings;
    }

    public void setDisplaysettings(HighCustomInfo.DisplaySettings displaysettings) {
        this.displaysettings = displaysettings;
    }

    public List<CategoryNavigation> getCategoryNavigation() {
        return categoryNavigation;
    }

    public void setCategoryNavigation(List<CategoryNavigation> categoryNavigation) {
        this.categoryNavigation = categoryNavigation;
    }

    /**
     * Scalars go first, then the lists through writeTypedList, which writes each element with its
     * own writeToParcel and marks a null list so it reads back as null. writeParcelable records
     * the settings object's class name before its fields, and flags are passed on so the nested
     * write sees the same context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.schoolId);
        dest.writeString(this.bottom_icon);
        dest.writeString(this.bottom_text);
        dest.writeString(this.bottom_links);
        dest.writeString(this.bottom_navigation_selected_color);
        dest.writeInt(this.update_time);
        dest.writeTypedList(this.top_nav);
        dest.writeTypedList(this.course_nav);
        dest.writeTypedList(this.bottom_nav);
        dest.writeParcelable(this.displaysettings, flags);
        dest.writeTypedList(this.categoryNavigation);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: a long, four strings, an int, three lists,
     * the settings object and the category list. If a string were added after bottom_links on the
     * write side only, update_time would be read from that string's bytes and every later value
     * would shift.
     */
    protected HighCustomInfo(Parcel in) {
        this.schoolId = in.readLong();
        this.bottom_icon = in.readString();
        this.bottom_text = in.readString();
        this.bottom_links = in.readString();
        this.bottom_navigation_selected_color = in.readString();
        this.update_time = in.readInt();
        // createTypedArrayList builds a new ArrayList through TopNavInfo.CREATOR, or returns null
        // when writeTypedList was given null.
        this.top_nav = in.createTypedArrayList(TopNavInfo.CREATOR);
        this.course_nav = in.createTypedArrayList(CourseNavInfo.CREATOR);
        this.bottom_nav = in.createTypedArrayList(BottomNavInfo.CREATOR);
        // The class loader of DisplaySettings lets readParcelable resolve the class name that
        // writeParcelable stored. A null written there comes back as null.
        this.displaysettings = in.readParcelable(DisplaySettings.class.getClassLoader());
        this.categoryNavigation = in.createTypedArrayList(CategoryNavigation.CREATOR);
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the object from a
     * Parcel, for example from Intent extras.
     */
    public static final Creator<HighCustomInfo> CREATOR = new Creator<HighCustomInfo>() {
        @Override
        public HighCustomInfo createFromParcel(Parcel source) {
            return new HighCustomInfo(source);
        }

        @Override
        public HighCustomInfo[] newArray(int size) {
            return new HighCustomInfo[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor, and each nested type does the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gson fills these four int settings from the snake_case keys in the annotations, so the mixed
     * capitalisation of the field names has no effect on parsing.
     */
    public static class DisplaySettings implements Parcelable {
        @SerializedName("is_show_school_name")
        private int isShowSchoolName;

        @SerializedName("is_show_category_nav")
        private int isShowCategoryNav;

        @SerializedName("is_show_search")
        private int IsShowSearch;

        @SerializedName("is_show_top_nav")
        private int IsShowTopNav;

        public int getIsShowSchoolName() {
            return isShowSchoolName;
        }

        public void setIsShowSchoolName(int isShowSchoolName) {
            this.isShowSchoolName = isShowSchoolName;
        }

        public int getIsShowCategoryNav() {
            return isShowCategoryNav;
        }

        public void setIsShowCategoryNav(int isShowCategoryNav) {
            this.isShowCategoryNav = isShowCategoryNav;
        }

        public int getIsShowSearch() {
            return IsShowSearch;
        }

        public void setIsShowSearch(int isShowSearch) {
            // The parameter differs from the field only in the case of its first letter, so the
            // bare name here refers to the field.
            IsShowSearch = isShowSearch;
        }

        public int getIsShowTopNav() {
            return IsShowTopNav;
        }

        /**
         * Same pattern as setIsShowSearch: IsShowTopNav is the field, isShowTopNav is the
         * parameter.
         */
        public void setIsShowTopNav(int isShowTopNav) {
            IsShowTopNav = isShowTopNav;
        }

        public DisplaySettings() {
        }

        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.isShowSchoolName);
            dest.writeInt(this.isShowCategoryNav);
            dest.writeInt(this.IsShowSearch);
            dest.writeInt(this.IsShowTopNav);
        }

        protected DisplaySettings(Parcel in) {
            this.isShowSchoolName = in.readInt();
            this.isShowCategoryNav = in.readInt();
            this.IsShowSearch = in.readInt();
            this.IsShowTopNav = in.readInt();
        }

        public static final Creator<DisplaySettings> CREATOR = new Creator<DisplaySettings>() {
            @Override
            public DisplaySettings createFromParcel(Parcel source) {
                return new DisplaySettings(source);
            }

            @Override
            public DisplaySettings[] newArray(int size) {
                return new DisplaySettings[size];
            }
        };
    }



    /**
     * The fields carry no annotations, so Gson matches the JSON keys nav_name, sort and is_show to
     * them by name under the default policy.
     */
    public static class TopNavInfo  implements Parcelable ,Comparable<TopNavInfo> {
        private int id;
        private String nav_name;
        private int sort;
        private int is_show;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNav_name() {
            return nav_name;
        }

        public void setNav_name(String nav_name) {
            this.nav_name = nav_name;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public TopNavInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.nav_name);
            dest.writeInt(this.sort);
            dest.writeInt(this.is_show);
        }

        protected TopNavInfo(Parcel in) {
            this.id = in.readInt();
            this.nav_name = in.readString();
            this.sort = in.readInt();
            this.is_show = in.readInt();
        }

        public static final Creator<TopNavInfo> CREATOR = new Creator<TopNavInfo>() {
            @Override
            public TopNavInfo createFromParcel(Parcel source) {
                return new TopNavInfo(source);
            }

            @Override
            public TopNavInfo[] newArray(int size) {
                return new TopNavInfo[size];
            }
        };

        @Override
        public int compareTo(HighCustomInfo.TopNavInfo o) {
            return o.getSort()-this.getSort();
        }
    }

    /**
     * Has the same fields, Parcel order and descending sort rule as TopNavInfo. Keeping it a
     * separate type stops the course list and the top list from being mixed.
     */
    public static class CourseNavInfo  implements Parcelable ,Comparable<CourseNavInfo>{
        private int id;
        private String nav_name;
        private int sort;
        private int is_show;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNav_name() {
            return nav_name;
        }

        public void setNav_name(String nav_name) {
            this.nav_name = nav_name;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public CourseNavInfo() {
        }
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.nav_name);
            dest.writeInt(this.sort);
            dest.writeInt(this.is_show);
        }

        protected CourseNavInfo(Parcel in) {
            this.id = in.readInt();
            this.nav_name = in.readString();
            this.sort = in.readInt();
            this.is_show = in.readInt();
        }

        public static final Creator<CourseNavInfo> CREATOR = new Creator<CourseNavInfo>() {
            @Override
            public CourseNavInfo createFromParcel(Parcel source) {
                return new CourseNavInfo(source);
            }

            @Override
            public CourseNavInfo[] newArray(int size) {
                return new CourseNavInfo[size];
            }
        };

        @Override
        public int compareTo(HighCustomInfo.CourseNavInfo o) {
            return o.getSort()-this.getSort();
        }
    }

    /**
     * Unlike the other entry types, id is a boxed Integer, so Gson leaves it null when the key is
     * absent rather than setting it to 0.
     */
    public static class BottomNavInfo implements Parcelable, Comparable<BottomNavInfo> {
        private Integer id;
        private String nav_name;
        private String url;
        private String newlink;
        private String default_icon;
        private String choose_icon;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getNav_name() {
            return nav_name;
        }

        public void setNav_name(String nav_name) {
            this.nav_name = nav_name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getNewlink() {
            return newlink;
        }

        public void setNewlink(String newlink) {
            this.newlink = newlink;
        }

        public String getDefault_icon() {
            return default_icon;
        }

        public void setDefault_icon(String default_icon) {
            this.default_icon = default_icon;
        }

        public String getChoose_icon() {
            return choose_icon;
        }

        public void setChoose_icon(String choose_icon) {
            this.choose_icon = choose_icon;
        }

        public BottomNavInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeInt takes a primitive, so the boxed id is unboxed here. The Parcel constructor
            // reads it back with readInt, and the assignment boxes it again.
            dest.writeInt(this.id);
            dest.writeString(this.nav_name);
            dest.writeString(this.url);
            dest.writeString(this.newlink);
            dest.writeString(this.default_icon);
            dest.writeString(this.choose_icon);
        }

        /**
         * Reads one int and then five strings, matching the write order above field for field.
         */
        protected BottomNavInfo(Parcel in) {
            this.id = in.readInt();
            this.nav_name = in.readString();
            this.url = in.readString();
            this.newlink = in.readString();
            this.default_icon = in.readString();
            this.choose_icon = in.readString();
        }

        public static final Creator<BottomNavInfo> CREATOR = new Creator<BottomNavInfo>() {
            @Override
            public BottomNavInfo createFromParcel(Parcel source) {
                return new BottomNavInfo(source);
            }

            @Override
            public BottomNavInfo[] newArray(int size) {
                return new BottomNavInfo[size];
            }
        };

        @Override
        public int compareTo(BottomNavInfo o) {
            return this.getId()-o.getId();
        }
    }

    /**
     * The id field has no annotation and is matched to its JSON key by name, while the other four
     * fields map from the keys named in their annotations.
     */
    public static class CategoryNavigation implements Parcelable {
        private int id;

        @SerializedName("nav_name")
        private String navName;

        @SerializedName("default_icon")
        private String defaultIcon;


        @SerializedName("column")
        private int column;

        @SerializedName("link_content")
        private String linkContent;


        public int getColumn() {
            return column;
        }

        public void setColumn(int column) {
            this.column = column;
        }

        public String getLinkContent() {
            return linkContent;
        }

        public void setLinkContent(String linkContent) {
            this.linkContent = linkContent;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNavName() {
            return navName;
        }

        public void setNavName(String navName) {
            this.navName = navName;
        }

        public String getDefaultIcon() {
            return defaultIcon;
        }

        public void setDefaultIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
        }

        public CategoryNavigation() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.navName);
            dest.writeString(this.defaultIcon);
            dest.writeInt(this.column);
            dest.writeString(this.linkContent);
        }

        protected CategoryNavigation(Parcel in) {
            // Mirrors writeToParcel exactly. With nav_name "A", default_icon "B" and column 2
            // written, the reads return "A", then "B", then 2 in that order.
            this.id = in.readInt();
            this.navName = in.readString();
            this.defaultIcon = in.readString();
            this.column = in.readInt();
            this.linkContent = in.readString();
        }

        /**
         * The outer Parcel constructor passes this to createTypedArrayList, which calls
         * createFromParcel once for each non-null element it finds.
         */
        public static final Creator<CategoryNavigation> CREATOR = new Creator<CategoryNavigation>() {
            @Override
            public CategoryNavigation createFromParcel(Parcel source) {
                return new CategoryNavigation(source);
            }

            @Override
            public CategoryNavigation[] newArray(int size) {
                return new CategoryNavigation[size];
            }
        };
    }
}
