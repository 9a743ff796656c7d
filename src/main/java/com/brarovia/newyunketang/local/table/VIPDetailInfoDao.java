/*
 * Maps VIPDetailInfo objects to the VIPDETAIL_INFO table, keyed by userId in the "_id" column.
 * bindValues writes five columns, and both readEntity methods read them back in the same order.
 * Only name and days can be null; the other fields are primitives stored in NOT NULL columns.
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
 * DAO for table "VIPDETAIL_INFO".
*/
public class VIPDetailInfoDao extends AbstractDao<VIPDetailInfo, Long> {

    public static final String TABLENAME = "VIPDETAIL_INFO";

    /**
     * Properties of entity VIPDetailInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset and is one less than the bind index; for example,
         * Etime is bound at index 4 and read at offset + 3.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Stime = new Property(2, long.class, "stime", false, "STIME");
        public final static Property Etime = new Property(3, long.class, "etime", false, "ETIME");
        /**
         * Integer rather than int, matching the nullable DAYS column.
         */
        public final static Property Days = new Property(4, Integer.class, "days", false, "DAYS");
    }


    public VIPDetailInfoDao(DaoConfig config) {
        super(config);
    }
    
    public VIPDetailInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it the SQLite rowid alias, so each row's
        // userId is also its row id.
        db.execSQL("CREATE TABLE " + constraint + "\"VIPDETAIL_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"NAME\" TEXT," + // 1: name
                "\"STIME\" INTEGER NOT NULL ," + // 2: stime
                "\"ETIME\" INTEGER NOT NULL ," + // 3: etime
                "\"DAYS\" INTEGER);"); // 4: days
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIPDETAIL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VIPDetailInfo entity) {
        // Clearing first means any skipped slot is NULL, instead of keeping a value from an
        // earlier entity bound to the same statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Both time values are primitives bound on every write, so their NOT NULL columns always
        // receive a value.
        stmt.bindLong(3, entity.getStime());
        stmt.bindLong(4, entity.getEtime());
 
        // days is the only number that needs a null check; a non-null value is unboxed and widened
        // to long for binding.
        Integer days = entity.getDays();
        if (days != null) {
            stmt.bindLong(5, days);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VIPDetailInfo entity) {
        // These are the same bindings as the overload above, written for Android's
        // SQLiteStatement; edit both together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getStime());
        stmt.bindLong(4, entity.getEtime());
 
        Integer days = entity.getDays();
        if (days != null) {
            stmt.bindLong(5, days);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public VIPDetailInfo readEntity(Cursor cursor, int offset) {
        // The days argument checks isNull first, so a NULL DAYS cell becomes a null Integer rather
        // than a number.
        VIPDetailInfo entity = new VIPDetailInfo( //
            cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // stime
            cursor.getLong(offset + 3), // etime
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // days
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VIPDetailInfo entity, int offset) {
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStime(cursor.getLong(offset + 2));
        entity.setEtime(cursor.getLong(offset + 3));
        entity.setDays(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VIPDetailInfo entity, long rowId) {
        // Because "_id" aliases the rowid, the returned row id equals the bound userId. For
        // example, inserting userId 7 yields row id 7, which is written back unchanged.
        entity.setUserId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VIPDetailInfo entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VIPDetailInfo entity) {
        // Throws for every entity; userId is a primitive with no null state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
