/*
 * Stores WaterDto objects in the WATER_DTO SQLite table for greenDAO, keyed by the watermark URL
 * text. createTable and dropTable manage the schema, both bindValues overloads write the six
 * fields into an insert or update statement, and readKey and the readEntity methods rebuild
 * objects from a cursor. The Properties ordinals, the CREATE TABLE column order, the cursor
 * offsets and the parameter indexes (ordinal + 1) describe the same layout and must change
 * together.
 */
package com.brarovia.video.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarovia.newyunketang.local.table.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WATER_DTO".
*/
public class WaterDtoDao extends AbstractDao<WaterDto, String> {

    public static final String TABLENAME = "WATER_DTO";

    /**
     * Properties of entity WaterDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is the URL string rather than a row-id alias, so the database never assigns it
         * and it must be set before insert.
         */
        public final static Property WatermarkUrl = new Property(0, String.class, "watermarkUrl", true, "WATERMARK_URL");
        public final static Property Is_fix_watermark = new Property(1, Integer.class, "is_fix_watermark", false, "IS_FIX_WATERMARK");
        public final static Property Opacity = new Property(2, Integer.class, "opacity", false, "OPACITY");
        public final static Property Interval = new Property(3, Integer.class, "interval", false, "INTERVAL");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        public final static Property IsUpdate = new Property(5, boolean.class, "isUpdate", false, "IS_UPDATE");
    }


    public WaterDtoDao(DaoConfig config) {
        super(config);
    }
    
    public WaterDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only WATERMARK_URL and IS_UPDATE are NOT NULL; the three Integer columns and TIME accept
        // NULL to match the nullable fields. ifNotExists adds IF NOT EXISTS so the call does
        // nothing on an existing table.
        db.execSQL("CREATE TABLE " + constraint + "\"WATER_DTO\" (" +
                "\"WATERMARK_URL\" TEXT PRIMARY KEY NOT NULL ," + // 0: watermarkUrl
                "\"IS_FIX_WATERMARK\" INTEGER," + // 1: is_fix_watermark
                "\"OPACITY\" INTEGER," + // 2: opacity
                "\"INTERVAL\" INTEGER," + // 3: interval
                "\"TIME\" TEXT," + // 4: time
                "\"IS_UPDATE\" INTEGER NOT NULL );"); // 5: isUpdate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATER_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WaterDto entity) {
        // The statement is reused, and a null field is simply left unbound, so clearing first is
        // what makes it NULL. A null watermarkUrl therefore reaches the NOT NULL key column as
        // NULL, and SQLite rejects the row.
        stmt.clearBindings();
 
        String watermarkUrl = entity.getWatermarkUrl();
        if (watermarkUrl != null) {
            stmt.bindString(1, watermarkUrl);
        }
 
        Integer is_fix_watermark = entity.getIs_fix_watermark();
        if (is_fix_watermark != null) {
            // The Integer is unboxed and widened to long, so a value of 1 binds as 1L at index 2.
            stmt.bindLong(2, is_fix_watermark);
        }
 
        Integer opacity = entity.getOpacity();
        if (opacity != null) {
            stmt.bindLong(3, opacity);
        }
 
        Integer interval = entity.getInterval();
        if (interval != null) {
            stmt.bindLong(4, interval);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        // The boolean is stored as 1 or 0 in the INTEGER column.
        stmt.bindLong(6, entity.getIsUpdate() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WaterDto entity) {
        // The same binding for a raw Android SQLiteStatement; keep both overloads in step.
        stmt.clearBindings();
 
        String watermarkUrl = entity.getWatermarkUrl();
        if (watermarkUrl != null) {
            stmt.bindString(1, watermarkUrl);
        }
 
        Integer is_fix_watermark = entity.getIs_fix_watermark();
        if (is_fix_watermark != null) {
            stmt.bindLong(2, is_fix_watermark);
        }
 
        Integer opacity = entity.getOpacity();
        if (opacity != null) {
            stmt.bindLong(3, opacity);
        }
 
        Integer interval = entity.getInterval();
        if (interval != null) {
            stmt.bindLong(4, interval);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
        stmt.bindLong(6, entity.getIsUpdate() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, starting at offset; a NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WaterDto readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull, so NULL becomes null rather than 0: a NULL
        // OPACITY gives opacity null, while a stored 0 gives 0. The last column uses getShort(...)
        // != 0, so any non-zero value reads as true.
        WaterDto entity = new WaterDto(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // watermarkUrl
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // is_fix_watermark
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // opacity
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // interval
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time
            cursor.getShort(offset + 5) != 0 // isUpdate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WaterDto entity, int offset) {
        // Refreshes an existing instance with the same column layout and null handling as the
        // two-argument readEntity.
        entity.setWatermarkUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIs_fix_watermark(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setOpacity(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setInterval(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsUpdate(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(WaterDto entity, long rowId) {
        // SQLite still gives the row a row id, but that id is not the key, so rowId is ignored and
        // the entity's URL is returned unchanged.
        return entity.getWatermarkUrl();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(WaterDto entity) {
        if(entity != null) {
            return entity.getWatermarkUrl();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WaterDto entity) {
        // An entity counts as keyed once its URL is set; a null URL reports false.
        return entity.getWatermarkUrl() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
