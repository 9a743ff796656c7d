/*
 * Maps UserInfo objects to USER_INFO rows and back for greenDAO's AbstractDao. Writes go through
 * bindValues, which places each field at its column's 1-based parameter index. Reads go through
 * readKey and the two readEntity methods, which take columns at the cursor offset plus the
 * column's ordinal. Properties, createTable, both bindValues methods, both readEntity methods and
 * the UserInfo constructor all write these positions as literal numbers, so a column added or
 * moved must be changed in every one of them.
 */
package com.brarovia.newyunketang.local.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps UserInfo to the USER_INFO table. The key is uid (an int, keyed as a long), stored in the
 * _id column. Loaded and
 * stored entities are attached to the session so their school and VIP rows can be resolved.
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * createTable and dropTable spell this name out again instead of using the constant, so a
     * rename has to touch all three places.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Each Property gives a column's ordinal, Java type, field name, key flag and SQL name. Uid is
     * typed Long to match the DAO's key type, even though UserInfo.uid is an Integer.
     */
    public static class Properties {
        /**
         * Each ordinal is a column position. bindValues uses ordinal + 1 as the statement index,
         * and readEntity reads offset + ordinal.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        public final static Property Uname = new Property(1, String.class, "uname", false, "UNAME");
        public final static Property Login = new Property(2, String.class, "login", false, "LOGIN");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Userface = new Property(4, String.class, "userface", false, "USERFACE");
        public final static Property Oauth_token = new Property(5, String.class, "oauth_token", false, "OAUTH_TOKEN");
        public final static Property Oauth_token_secret = new Property(6, String.class, "oauth_token_secret", false, "OAUTH_TOKEN_SECRET");
        public final static Property Password = new Property(7, String.class, "password", false, "PASSWORD");
        public final static Property Openid = new Property(8, String.class, "openid", false, "OPENID");
        /**
         * Sex, Time and WechatLogin have primitive types to match their NOT NULL columns, and the
         * readers fetch them without an isNull check.
         */
        public final static Property Sex = new Property(9, int.class, "sex", false, "SEX");
        public final static Property Age = new Property(10, Integer.class, "age", false, "AGE");
        public final static Property Time = new Property(11, long.class, "time", false, "TIME");
        public final static Property WechatLogin = new Property(12, boolean.class, "wechatLogin", false, "WECHAT_LOGIN");
        public final static Property AboutSchoolId = new Property(13, Long.class, "aboutSchoolId", false, "ABOUT_SCHOOL_ID");
    }

    /**
     * When the one-argument constructor is used this stays null, so attachEntity passes entities a
     * null session and their lazy getters never query.
     */
    private DaoSession daoSession;

    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so an insert with no
        // uid bound lets SQLite choose the id that updateKeyAfterInsert copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: uid
                "\"UNAME\" TEXT," + // 1: uname
                "\"LOGIN\" TEXT," + // 2: login
                "\"PHONE\" TEXT," + // 3: phone
                "\"USERFACE\" TEXT," + // 4: userface
                "\"OAUTH_TOKEN\" TEXT," + // 5: oauth_token
                "\"OAUTH_TOKEN_SECRET\" TEXT," + // 6: oauth_token_secret
                "\"PASSWORD\" TEXT," + // 7: password
                "\"OPENID\" TEXT," + // 8: openid
                "\"SEX\" INTEGER NOT NULL ," + // 9: sex
                "\"AGE\" INTEGER," + // 10: age
                "\"TIME\" INTEGER NOT NULL ," + // 11: time
                "\"WECHAT_LOGIN\" INTEGER NOT NULL ," + // 12: wechatLogin
                "\"ABOUT_SCHOOL_ID\" INTEGER);"); // 13: aboutSchoolId
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Unbound parameters go in as NULL, which is how null fields are stored.
        stmt.clearBindings();

        // A null uid leaves parameter 1 unbound, so an insert gets a new rowid from SQLite, while
        // a set uid is written as that exact _id.
        Integer uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }

        String uname = entity.getUname();
        if (uname != null) {
            stmt.bindString(2, uname);
        }

        String login = entity.getLogin();
        if (login != null) {
            stmt.bindString(3, login);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }

        String userface = entity.getUserface();
        if (userface != null) {
            stmt.bindString(5, userface);
        }

        String oauth_token = entity.getOauth_token();
        if (oauth_token != null) {
            stmt.bindString(6, oauth_token);
        }

        String oauth_token_secret = entity.getOauth_token_secret();
        if (oauth_token_secret != null) {
            stmt.bindString(7, oauth_token_secret);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(8, password);
        }

        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(9, openid);
        }
        // Primitive fields are always bound, so SEX, TIME and WECHAT_LOGIN never receive NULL, as
        // their NOT NULL constraints require.
        stmt.bindLong(10, entity.getSex());

        Integer age = entity.getAge();
        if (age != null) {
            stmt.bindLong(11, age);
        }
        stmt.bindLong(12, entity.getTime());
        // The boolean is stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(13, entity.isWechatLogin() ? 1L : 0L);

        Long aboutSchoolId = entity.getAboutSchoolId();
        if (aboutSchoolId != null) {
            stmt.bindLong(14, aboutSchoolId);
        }
    }

    /**
     * Must bind exactly the same indexes as the DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();

        Integer uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }

        String uname = entity.getUname();
        if (uname != null) {
            stmt.bindString(2, uname);
        }

        String login = entity.getLogin();
        if (login != null) {
            stmt.bindString(3, login);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }

        String userface = entity.getUserface();
        if (userface != null) {
            stmt.bindString(5, userface);
        }

        String oauth_token = entity.getOauth_token();
        if (oauth_token != null) {
            stmt.bindString(6, oauth_token);
        }

        String oauth_token_secret = entity.getOauth_token_secret();
        if (oauth_token_secret != null) {
            stmt.bindString(7, oauth_token_secret);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(8, password);
        }

        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(9, openid);
        }
        // The same three primitive fields are always bound here as well, at the same indexes 10,
        // 12 and 13.
        stmt.bindLong(10, entity.getSex());

        Integer age = entity.getAge();
        if (age != null) {
            stmt.bindLong(11, age);
        }
        stmt.bindLong(12, entity.getTime());
        stmt.bindLong(13, entity.isWechatLogin() ? 1L : 0L);

        Long aboutSchoolId = entity.getAboutSchoolId();
        if (aboutSchoolId != null) {
            stmt.bindLong(14, aboutSchoolId);
        }
    }

    @Override
    protected final void attachEntity(UserInfo entity) {
        super.attachEntity(entity);
        // This gives UserInfo the session that it uses to resolve its school and VIP rows.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block, giving null when _id is
        // NULL. The offset lets the same code read the columns when they start further along a
        // wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Each nullable column is checked with isNull before getInt, getString or getLong, so a NULL
     * value becomes null rather than 0 or an empty value.
     */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // The argument order must match the fourteen-argument constructor.
        return new UserInfo(
                cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.getInt(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10),
                cursor.getLong(offset + 11),
                cursor.getShort(offset + 12) != 0,
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13)
        );
    }

    /**
     * Refills an existing entity in place through its setters, in the same column order as the
     * constructor version. The cached school and VIP objects are left as they are, but a changed
     * aboutSchoolId or uid makes the next lazy get reload them.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setUname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserface(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOauth_token(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOauth_token_secret(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPassword(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOpenid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSex(cursor.getInt(offset + 9));
        entity.setAge(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setTime(cursor.getLong(offset + 11));
        entity.setWechatLogin(cursor.getShort(offset + 12) != 0);
        entity.setAboutSchoolId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
    }

    /**
     * Copies the row id back into the entity, so after an insert uid equals the new _id.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The cast keeps the low 32 bits of the rowid, so ids up to 2147483647 come back
        // unchanged; for example, rowId 42 sets uid to 42.
        entity.setUid((int) rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfo entity) {
        if (entity != null) {
            Integer uid = entity.getUid();
            return uid == null ? null : uid.longValue();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Unlike getKey, this requires a non-null entity, because it calls getUid directly.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
