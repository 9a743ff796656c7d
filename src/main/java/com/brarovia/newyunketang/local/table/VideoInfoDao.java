/*
 * Maps VideoInfo objects to rows of the VIDEO_INFO SQLite table through greenDAO's AbstractDao,
 * with the text courseId as the primary key. createTable and dropTable manage the schema, and
 * bindValues copies an entity's seven fields into a prepared statement for insert or update.
 * readKey and readEntity turn a cursor row back into a key or an object. The same column positions
 * appear in three places: the Properties ordinals, the CREATE TABLE column order and the read
 * offsets. Adding or moving a column therefore means changing all three together, and bind indexes
 * are those positions plus one.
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
 * DAO for table "VIDEO_INFO".
 */
public class VideoInfoDao extends AbstractDao<VideoInfo, String> {

    public static final String TABLENAME = "VIDEO_INFO";

    /**
     * Properties of entity VideoInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark courseId as the primary-key column. QueryBuilder
         * conditions such as Properties.CourseId.eq(id) take their column names from these
         * properties.
         */
        public final static Property CourseId = new Property(0, String.class, "courseId", true, "COURSE_ID");
        public final static Property TechId = new Property(1, String.class, "techId", false, "TECH_ID");
        public final static Property WaterTime = new Property(2, String.class, "waterTime", false, "WATER_TIME");
        public final static Property WaterPlace = new Property(3, String.class, "waterPlace", false, "WATER_PLACE");
        public final static Property IsUpdateWater = new Property(4, String.class, "isUpdateWater", false, "IS_UPDATE_WATER");
        public final static Property WaterMd5 = new Property(5, String.class, "waterMd5", false, "WATER_MD5");
        public final static Property CourseTitle = new Property(6, String.class, "courseTitle", false, "COURSE_TITLE");
    }


    public VideoInfoDao(DaoConfig config) {
        super(config);
    }

    public VideoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "VIDEO_INFO", so
        // running it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_INFO\" (" + //
                "\"COURSE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: courseId
                "\"TECH_ID\" TEXT," + // 1: techId
                "\"WATER_TIME\" TEXT," + // 2: waterTime
                "\"WATER_PLACE\" TEXT," + // 3: waterPlace
                "\"IS_UPDATE_WATER\" TEXT," + // 4: isUpdateWater
                "\"WATER_MD5\" TEXT," + // 5: waterMd5
                "\"COURSE_TITLE\" TEXT);"); // 6: courseTitle
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error; when the table exists, dropping it
        // removes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoInfo entity) {
        // Clearing first matters because the statement is reused. A field that is null now is
        // skipped below, and without the clear it would keep the value bound for the previous
        // entity instead of becoming NULL.
        stmt.clearBindings();

        String courseId = entity.getCourseId();
        if (courseId != null) {
            // SQL parameter indexes start at 1, so column 0 (courseId) binds at 1 and column 6
            // (courseTitle) binds at 7. A null courseId stays unbound, which the NOT NULL key
            // rejects on insert.
            stmt.bindString(1, courseId);
        }

        String techId = entity.getTechId();
        if (techId != null) {
            stmt.bindString(2, techId);
        }

        String waterTime = entity.getWaterTime();
        if (waterTime != null) {
            stmt.bindString(3, waterTime);
        }

        String waterPlace = entity.getWaterPlace();
        if (waterPlace != null) {
            stmt.bindString(4, waterPlace);
        }

        String isUpdateWater = entity.getIsUpdateWater();
        if (isUpdateWater != null) {
            stmt.bindString(5, isUpdateWater);
        }

        String waterMd5 = entity.getWaterMd5();
        if (waterMd5 != null) {
            stmt.bindString(6, waterMd5);
        }

        String courseTitle = entity.getCourseTitle();
        if (courseTitle != null) {
            stmt.bindString(7, courseTitle);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoInfo entity) {
        // Same binding as the DatabaseStatement overload above, but for the platform
        // SQLiteStatement; the two bodies must stay identical.
        stmt.clearBindings();

        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(1, courseId);
        }

        String techId = entity.getTechId();
        if (techId != null) {
            stmt.bindString(2, techId);
        }

        String waterTime = entity.getWaterTime();
        if (waterTime != null) {
            stmt.bindString(3, waterTime);
        }

        String waterPlace = entity.getWaterPlace();
        if (waterPlace != null) {
            stmt.bindString(4, waterPlace);
        }

        String isUpdateWater = entity.getIsUpdateWater();
        if (isUpdateWater != null) {
            stmt.bindString(5, isUpdateWater);
        }

        String waterMd5 = entity.getWaterMd5();
        if (waterMd5 != null) {
            stmt.bindString(6, waterMd5);
        }

        String courseTitle = entity.getCourseTitle();
        if (courseTitle != null) {
            stmt.bindString(7, courseTitle);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key is read at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public VideoInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before getString, so SQL NULL becomes a Java null.
        // The argument order must match the seven-argument VideoInfo constructor.
        VideoInfo entity = new VideoInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // courseId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // techId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // waterTime
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // waterPlace
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // isUpdateWater
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // waterMd5
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // courseTitle
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoInfo entity, int offset) {
        // Overwrites every field of an existing instance, setting a field to null when the row
        // holds NULL, so no stale value survives a refresh.
        entity.setCourseId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTechId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWaterTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWaterPlace(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsUpdateWater(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWaterMd5(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCourseTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final String updateKeyAfterInsert(VideoInfo entity, long rowId) {
        // The key is the text courseId, not SQLite's rowid. The rowId from the insert is therefore
        // ignored, and the entity keeps the key it already had.
        return entity.getCourseId();
    }

    @Override
    public String getKey(VideoInfo entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getCourseId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoInfo entity) {
        // An entity whose courseId is null counts as having no key.
        return entity.getCourseId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls to rewrite existing rows, matched by key.
        return true;
    }

}
