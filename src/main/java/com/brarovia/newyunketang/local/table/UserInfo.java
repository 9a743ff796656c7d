/*
 * Holds one user's account fields as a bean that UserInfoDao fills and reads column by column, and
 * that Android can copy between components as a Parcelable. The school and VIP records are not
 * columns of their own. Once the DAO has handed over a DaoSession, the two getters fetch them
 * through that session and cache each one beside the key it was fetched for. They query again only
 * when that key changes. The matching setters also update the cached key, so a following getter
 * keeps the object just set instead of replacing it.
 */
package com.brarovia.newyunketang.local.table;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in user, as the server sends it and as the USER_INFO table keeps it (key uid, in
 * _id). aboutSchoolInfo and vipDetailInfo live in their own tables: they are joined by
 * aboutSchoolId and by uid, and loaded on first use once the entity comes from the database.
 * avatar and type come only from the server and are not stored.
 */
public class UserInfo implements Parcelable {
    /**
     * Boxed so that an unsaved user can have no key: UserInfoDao.hasKey treats null as unsaved,
     * and getKey widens a set value to the long stored in _id.
     */
    private Integer uid;
    private String uname;
    private String login;
    private String phone;
    private String userface;
    private String oauth_token;
    private String oauth_token_secret;
    private String password;
    private String openid;
    /**
     * Primitive, so it maps to a NOT NULL column and is 0 when never assigned.
     */
    private int sex;
    /**
     * Boxed, unlike sex, so an unknown age stays null through the AGE column and the Parcel
     * instead of turning into 0.
     */
    private Integer age;
    private long time;
    private boolean wechatLogin;
    /**
     * Points at the school row; getAboutSchoolInfo compares it with aboutSchoolInfo__resolvedKey
     * to decide whether the cached school is stale.
     */
    private Long aboutSchoolId;

    /**
     * UserInfoDao neither binds nor reads this field, so only the Parcel carries it from one
     * instance to another.
     */
    public AvatarData avatar;
    private String type;

    private AboutSchoolInfo aboutSchoolInfo;
    private VIPDetailInfo vipDetailInfo;

    /** Set by UserInfoDao when the entity is loaded or stored; gson and Parcel skip it. */
    private transient DaoSession daoSession;
    /**
     * The key that the cached aboutSchoolInfo was loaded or set for, with null meaning nothing has
     * been resolved yet. It is neither transient-free nor parcelled, so a copy rebuilt from a
     * Parcel starts with null here.
     */
    private transient Long aboutSchoolInfo__resolvedKey;
    /**
     * Plays the same role for vipDetailInfo and holds the uid value, as a Long, that the VIP
     * record was resolved against.
     */
    private transient Long vipDetailInfo__resolvedKey;

    public UserInfo() {
    }

    /**
     * The parameter order matches the column order that UserInfoDao.readEntity passes in.
     */
    public UserInfo(Integer uid, String uname, String login, String phone, String userface,
            String oauth_token, String oauth_token_secret, String password, String openid,
            int sex, Integer age, long time, boolean wechatLogin, Long aboutSchoolId) {
        this.uid = uid;
        this.uname = uname;
        this.login = login;
        this.phone = phone;
        this.userface = userface;
        this.oauth_token = oauth_token;
        this.oauth_token_secret = oauth_token_secret;
        this.password = password;
        this.openid = openid;
        this.sex = sex;
        this.age = age;
        this.time = time;
        this.wechatLogin = wechatLogin;
        this.aboutSchoolId = aboutSchoolId;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserface() {
        return userface;
    }

    public void setUserface(String userface) {
        this.userface = userface;
    }

    public String getOauth_token() {
        return oauth_token;
    }

    public void setOauth_token(String oauth_token) {
        this.oauth_token = oauth_token;
    }

    public String getOauth_token_secret() {
        return oauth_token_secret;
    }

    public void setOauth_token_secret(String oauth_token_secret) {
        this.oauth_token_secret = oauth_token_secret;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isWechatLogin() {
        return wechatLogin;
    }

    public void setWechatLogin(boolean wechatLogin) {
        this.wechatLogin = wechatLogin;
    }

    public Long getAboutSchoolId() {
        return aboutSchoolId;
    }

    public void setAboutSchoolId(Long aboutSchoolId) {
        this.aboutSchoolId = aboutSchoolId;
    }

    /**
     * No setter exists, and in this class only the Parcel constructor assigns type.
     */
    public String getType() {
        return type;
    }

    /**
     * Loads the school row on first use (and again after aboutSchoolId changes) when the entity
     * is attached to a session; a detached entity returns what was set or parsed.
     */
    public AboutSchoolInfo getAboutSchoolInfo() {
        // Reading the field into a local once keeps the check, the load and the recorded key on
        // the same value even if aboutSchoolId is changed meanwhile.
        Long key = this.aboutSchoolId;
        // Example: with aboutSchoolId 5 and no resolved key, the first call loads row 5 and later
        // calls skip the query until aboutSchoolId becomes, say, 6. A null key never queries and
        // returns whatever is cached.
        if (daoSession != null && key != null && !key.equals(aboutSchoolInfo__resolvedKey)) {
            // If no row has this key, load can return null; that null is cached together with the
            // key, so a missing school is not queried again.
            AboutSchoolInfo loaded = daoSession.getAboutSchoolInfoDao().load(key);
            // The query runs outside the lock and only the two writes are guarded, so the cached
            // value and its key always change as a pair.
            synchronized (this) {
                aboutSchoolInfo = loaded;
                aboutSchoolInfo__resolvedKey = key;
            }
        }
        return aboutSchoolInfo;
    }

    /**
     * Also sets aboutSchoolId, so the user row points at this school.
     */
    public void setAboutSchoolInfo(AboutSchoolInfo aboutSchoolInfo) {
        synchronized (this) {
            this.aboutSchoolInfo = aboutSchoolInfo;
            // The school's getAgencyId becomes the foreign key; passing null clears both the link
            // and the cached record.
            aboutSchoolId = aboutSchoolInfo == null ? null : aboutSchoolInfo.getAgencyId();
            // Marking the new id as resolved stops the next getAboutSchoolInfo from overwriting
            // the object just set with a fresh database load.
            aboutSchoolInfo__resolvedKey = aboutSchoolId;
        }
    }

    /**
     * The VIP row is keyed by this user's uid; loaded on first use like getAboutSchoolInfo.
     */
    public VIPDetailInfo getVipDetailInfo() {
        // Widens the Integer uid to Long so that the equals check against
        // vipDetailInfo__resolvedKey can match; Long.equals is false for an Integer of the same
        // value.
        Long key = uid == null ? null : uid.longValue();
        if (daoSession != null && key != null && !key.equals(vipDetailInfo__resolvedKey)) {
            VIPDetailInfo loaded = daoSession.getVIPDetailInfoDao().load(key);
            synchronized (this) {
                vipDetailInfo = loaded;
                vipDetailInfo__resolvedKey = key;
            }
        }
        return vipDetailInfo;
    }

    public void setVipDetailInfo(VIPDetailInfo vipDetailInfo) {
        synchronized (this) {
            this.vipDetailInfo = vipDetailInfo;
            // This setter changes no link field, since the link is uid itself. If uid is null, the
            // resolved key becomes null; once uid is set later, an attached entity reloads on the
            // next get and replaces this object.
            vipDetailInfo__resolvedKey = uid == null ? null : uid.longValue();
        }
    }

    /** Called by UserInfoDao.attachEntity. */
    public void __setDaoSession(DaoSession daoSession) {
        // Until this runs with a non-null session, the two lazy getters never query and simply
        // return the fields.
        this.daoSession = daoSession;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back in exactly this order.
        dest.writeValue(this.uid);
        dest.writeString(this.uname);
        dest.writeString(this.login);
        dest.writeString(this.phone);
        dest.writeString(this.userface);
        dest.writeString(this.oauth_token);
        dest.writeString(this.oauth_token_secret);
        dest.writeString(this.password);
        dest.writeString(this.openid);
        dest.writeInt(this.sex);
        // Uses writeValue rather than writeInt so that a null age survives the round trip;
        // readValue gives it back as null.
        dest.writeValue(this.age);
        dest.writeLong(this.time);
        // The flag travels as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.wechatLogin ? (byte) 1 : (byte) 0);
        dest.writeValue(this.aboutSchoolId);
        dest.writeParcelable(this.avatar, flags);
        dest.writeString(this.type);
        // The cached school and VIP objects are written as they stand, without a lazy load first,
        // so an attached entity whose rows were never fetched sends them as null.
        dest.writeParcelable(this.aboutSchoolInfo, flags);
        dest.writeParcelable(this.vipDetailInfo, flags);
    }

    protected UserInfo(Parcel in) {
        // Each read must match its write in type and position, because a swapped pair would shift
        // every field that follows.
        this.uid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.uname = in.readString();
        this.login = in.readString();
        this.phone = in.readString();
        this.userface = in.readString();
        this.oauth_token = in.readString();
        this.oauth_token_secret = in.readString();
        this.password = in.readString();
        this.openid = in.readString();
        this.sex = in.readInt();
        this.age = (Integer) in.readValue(Integer.class.getClassLoader());
        this.time = in.readLong();
        this.wechatLogin = in.readByte() != 0;
        this.aboutSchoolId = (Long) in.readValue(Long.class.getClassLoader());
        this.avatar = in.readParcelable(AvatarData.class.getClassLoader());
        this.type = in.readString();
        this.aboutSchoolInfo = in.readParcelable(AboutSchoolInfo.class.getClassLoader());
        this.vipDetailInfo = in.readParcelable(VIPDetailInfo.class.getClassLoader());
    }

    /**
     * Android locates this field by the name CREATOR when it rebuilds single UserInfo objects or
     * arrays of them from a Parcel.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
