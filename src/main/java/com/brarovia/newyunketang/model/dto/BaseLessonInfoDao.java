/*
 * greenDAO mapping between BaseLessonInfo and the BASE_LESSON_INFO table, keyed by the long _id
 * column. Writes go through bindValues, which places entity fields on 1-based statement
 * parameters. Reads go through readEntity, which takes them from cursor columns at offset plus the
 * property ordinal. attachEntity hands the DAO's session to each entity, which enables the
 * entity's own delete, refresh, update and download-list methods. Only the ten scalar fields are
 * mapped; lessonType and the download list have no columns.
 */
package com.brarovia.newyunketang.model.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarovia.newyunketang.local.table.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BASE_LESSON_INFO".
*/
public class BaseLessonInfoDao extends AbstractDao<BaseLessonInfo, Long> {

    public static final String TABLENAME = "BASE_LESSON_INFO";

    /**
     * Properties of entity BaseLessonInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property ordinal is also the column position. For example, Auth has ordinal 8, so
         * bindValues binds it at index 9 and readEntity reads it at offset + 8.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Video_title = new Property(1, String.class, "video_title", false, "VIDEO_TITLE");
        public final static Property Cover = new Property(2, String.class, "cover", false, "COVER");
        public final static Property V_price = new Property(3, Float.class, "v_price", false, "V_PRICE");
        public final static Property Concessional_price = new Property(4, Float.class, "concessional_price", false, "CONCESSIONAL_PRICE");
        public final static Property Is_vip_free = new Property(5, Integer.class, "is_vip_free", false, "IS_VIP_FREE");
        public final static Property TeacherName = new Property(6, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property Is_best = new Property(7, String.class, "is_best", false, "IS_BEST");
        public final static Property Auth = new Property(8, int.class, "auth", false, "AUTH");
        public final static Property TeacherPic = new Property(9, String.class, "teacherPic", false, "TEACHER_PIC");
    }

    /**
     * Stays null when the single-argument constructor is used, in which case attachEntity hands
     * entities a null session.
     */
    private DaoSession daoSession;


    public BaseLessonInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BaseLessonInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so it can be
        // run on an existing database without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and AUTH are NOT NULL, matching the primitive long and int fields; every other
        // column is nullable like its boxed or String field.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_LESSON_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"VIDEO_TITLE\" TEXT," + // 1: video_title
                "\"COVER\" TEXT," + // 2: cover
                "\"V_PRICE\" REAL," + // 3: v_price
                "\"CONCESSIONAL_PRICE\" REAL," + // 4: concessional_price
                "\"IS_VIP_FREE\" INTEGER," + // 5: is_vip_free
                "\"TEACHER_NAME\" TEXT," + // 6: teacherName
                "\"IS_BEST\" TEXT," + // 7: is_best
                "\"AUTH\" INTEGER NOT NULL ," + // 8: auth
                "\"TEACHER_PIC\" TEXT);"); // 9: teacherPic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_LESSON_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseLessonInfo entity) {
        // Clearing first matters because greenDAO reuses statements; any parameter that is skipped
        // below is then bound as NULL instead of keeping a previous row's value.
        stmt.clearBindings();
        // The primitive id is always bound, so an unsaved entity carries key 0.
        stmt.bindLong(1, entity.getId());
 
        String video_title = entity.getVideo_title();
        // A null field is left unbound and so stored as NULL. The same pattern repeats for each
        // nullable column below.
        if (video_title != null) {
            stmt.bindString(2, video_title);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
 
        Float v_price = entity.getV_price();
        // getV_price replaces null with 0.0f, so this branch runs even for a missing price and
        // stores 0.0.
        if (v_price != null) {
            stmt.bindDouble(4, v_price);
        }
 
        Float concessional_price = entity.getConcessional_price();
        if (concessional_price != null) {
            stmt.bindDouble(5, concessional_price);
        }
 
        Integer is_vip_free = entity.getIs_vip_free();
        // getIs_vip_free replaces null with 0, so this column receives 0 rather than NULL.
        if (is_vip_free != null) {
            stmt.bindLong(6, is_vip_free);
        }
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(7, teacherName);
        }
 
        String is_best = entity.getIs_best();
        if (is_best != null) {
            stmt.bindString(8, is_best);
        }
        // auth is a primitive int, so it is bound unconditionally to satisfy the NOT NULL column.
        stmt.bindLong(9, entity.getAuth());
 
        String teacherPic = entity.getTeacherPic();
        if (teacherPic != null) {
            stmt.bindString(10, teacherPic);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseLessonInfo entity) {
        // Same bindings as the DatabaseStatement overload, but for the platform SQLiteStatement.
        // The two bodies must be kept identical when columns change.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String video_title = entity.getVideo_title();
        if (video_title != null) {
            stmt.bindString(2, video_title);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(3, cover);
        }
 
        Float v_price = entity.getV_price();
        if (v_price != null) {
            stmt.bindDouble(4, v_price);
        }
 
        Float concessional_price = entity.getConcessional_price();
        if (concessional_price != null) {
            stmt.bindDouble(5, concessional_price);
        }
 
        Integer is_vip_free = entity.getIs_vip_free();
        if (is_vip_free != null) {
            stmt.bindLong(6, is_vip_free);
        }
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(7, teacherName);
        }
 
        String is_best = entity.getIs_best();
        if (is_best != null) {
            stmt.bindString(8, is_best);
        }
        stmt.bindLong(9, entity.getAuth());
 
        String teacherPic = entity.getTeacherPic();
        if (teacherPic != null) {
            stmt.bindString(10, teacherPic);
        }
    }

    @Override
    protected final void attachEntity(BaseLessonInfo entity) {
        super.attachEntity(entity);
        // Lets the entity reach its DAO and session; the session is null if this DAO was built
        // without one.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The primary key is the first column of the entity's column block.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BaseLessonInfo readEntity(Cursor cursor, int offset) {
        // isNull checks turn SQL NULL into null for boxed and String fields, while id and auth are
        // read directly because their columns are NOT NULL.
        BaseLessonInfo entity = new BaseLessonInfo( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // video_title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cover
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // v_price
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // concessional_price
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // is_vip_free
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // teacherName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // is_best
            cursor.getInt(offset + 8), // auth
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // teacherPic
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BaseLessonInfo entity, int offset) {
        // Overwrites every mapped field of an existing instance in place, leaving lessonType and
        // the cached download list untouched.
        entity.setId(cursor.getLong(offset + 0));
        entity.setVideo_title(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setV_price(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setConcessional_price(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setIs_vip_free(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTeacherName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIs_best(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAuth(cursor.getInt(offset + 8));
        entity.setTeacherPic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BaseLessonInfo entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the SQLite rowId returned by an insert is the row's
        // key and is copied into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BaseLessonInfo entity) {
        // Boxes the primitive id, so an entity that was never saved reports 0 rather than null;
        // only a null entity yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BaseLessonInfo entity) {
        // Throws for every argument, including null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
