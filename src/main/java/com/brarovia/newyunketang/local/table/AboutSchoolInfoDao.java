/*
 * Maps AboutSchoolInfo objects to the ABOUT_SCHOOL_INFO SQLite table through greenDAO. It creates
 * and drops the table, binds entity fields to statement parameters, and builds or refreshes
 * entities from cursor rows. After an insert it copies the generated row id back into the entity.
 * Property ordinals, bind indexes and cursor offsets all follow the same column order: id, name,
 * logo, intro.
 */
package com.brarovia.newyunketang.local.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AboutSchoolInfoDao extends AbstractDao<AboutSchoolInfo, Long> {

    public static final String TABLENAME = "ABOUT_SCHOOL_INFO";

    public static class Properties {
        /**
         * agencyId is the primary key and is stored in the "_id" column. Its ordinal 0 matches
         * cursor offset 0 and bind index 1.
         */
        public final static Property AgencyId = new Property(0, Long.class, "agencyId", true, "_id");
        public final static Property Agency_name = new Property(1, String.class, "agency_name", false, "AGENCY_NAME");
        public final static Property Agency_logo = new Property(2, String.class, "agency_logo", false, "AGENCY_LOGO");
        public final static Property Agency_intro = new Property(3, String.class, "agency_intro", false, "AGENCY_INTRO");
    }


    public AboutSchoolInfoDao(DaoConfig config) {
        super(config);
    }

    public AboutSchoolInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    /**
     * With ifNotExists true the statement is a no-op when the table already exists; with false,
     * creating an existing table makes SQLite fail.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes "_id" the SQLite row id, so inserting a null id lets SQLite
        // choose one.
        db.execSQL("CREATE TABLE " + constraint + "\"ABOUT_SCHOOL_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: agencyId
                "\"AGENCY_NAME\" TEXT," + // 1: agency_name
                "\"AGENCY_LOGO\" TEXT," + // 2: agency_logo
                "\"AGENCY_INTRO\" TEXT);"); // 3: agency_intro
    }


    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ABOUT_SCHOOL_INFO\"";
        db.execSQL(sql);
    }


    @Override
    protected final void bindValues(DatabaseStatement stmt, AboutSchoolInfo entity) {
        // The statement is reused, so bindings are cleared first. A null field is simply not bound
        // and becomes NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long agencyId = entity.getAgencyId();
        if (agencyId != null) {
            // Bind indexes are 1-based, so each is the property ordinal plus one.
            stmt.bindLong(1, agencyId);
        }

        String agency_name = entity.getAgency_name();
        if (agency_name != null) {
            stmt.bindString(2, agency_name);
        }

        String agency_logo = entity.getAgency_logo();
        if (agency_logo != null) {
            stmt.bindString(3, agency_logo);
        }

        String agency_intro = entity.getAgency_intro();
        if (agency_intro != null) {
            stmt.bindString(4, agency_intro);
        }
    }

    /**
     * Same binding as the DatabaseStatement variant, for the Android SQLiteStatement. The two
     * methods must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AboutSchoolInfo entity) {
        stmt.clearBindings();

        Long agencyId = entity.getAgencyId();
        if (agencyId != null) {
            stmt.bindLong(1, agencyId);
        }

        String agency_name = entity.getAgency_name();
        if (agency_name != null) {
            stmt.bindString(2, agency_name);
        }

        String agency_logo = entity.getAgency_logo();
        if (agency_logo != null) {
            stmt.bindString(3, agency_logo);
        }

        String agency_intro = entity.getAgency_intro();
        if (agency_intro != null) {
            stmt.bindString(4, agency_intro);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Each column is checked for NULL before it is read, because getLong would turn NULL into
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AboutSchoolInfo readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the same code works
        // when other columns come before it.
        return new AboutSchoolInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
    }

    /**
     * Overwrites every field of an existing object instead of creating a new one, including fields
     * that are NULL in the row.
     */
    @Override
    public void readEntity(Cursor cursor, AboutSchoolInfo entity, int offset) {
        entity.setAgencyId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAgency_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAgency_logo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAgency_intro(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * Copies the SQLite row id into the entity. For example, inserting an entity with a null id
     * into an empty table sets agencyId to 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(AboutSchoolInfo entity, long rowId) {
        entity.setAgencyId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AboutSchoolInfo entity) {
        // A null entity has no key, so null is returned.
        if (entity != null) {
            return entity.getAgencyId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AboutSchoolInfo entity) {
        // A null id means the entity has not been stored yet.
        return entity.getAgencyId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() calls on this entity type.
        return true;
    }

}
