/*
 * Maps SearchHistoryInfo objects to the SEARCH_HISTORY_INFO table, keyed by the keyword text
 * itself, so at most one row exists per keyword. bindValues writes the keyword and time, and both
 * readEntity methods read them back in the same two-column order. Because the key is TEXT, the
 * SQLite row id plays no part in identifying an entity.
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
 * DAO for table "SEARCH_HISTORY_INFO".
*/
public class SearchHistoryInfoDao extends AbstractDao<SearchHistoryInfo, String> {

    public static final String TABLENAME = "SEARCH_HISTORY_INFO";

    /**
     * Properties of entity SearchHistoryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property SearchKeyWord = new Property(0, String.class, "searchKeyWord", true, "SEARCH_KEY_WORD");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
    }


    public SearchHistoryInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The TEXT PRIMARY KEY NOT NULL column makes the table enforce keyword uniqueness. A
        // second insert of an existing keyword conflicts unless the caller uses a replacing
        // insert.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_INFO\" (" + //
                "\"SEARCH_KEY_WORD\" TEXT PRIMARY KEY NOT NULL ," + // 0: searchKeyWord
                "\"TIME\" INTEGER NOT NULL );"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryInfo entity) {
        stmt.clearBindings();
 
        String searchKeyWord = entity.getSearchKeyWord();
        // A null keyword leaves slot 1 cleared, and the NOT NULL key column rejects that row on
        // insert.
        if (searchKeyWord != null) {
            stmt.bindString(1, searchKeyWord);
        }
        // time is a primitive long, so it is bound on every call.
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryInfo entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep both
        // identical.
        stmt.clearBindings();
 
        String searchKeyWord = entity.getSearchKeyWord();
        if (searchKeyWord != null) {
            stmt.bindString(1, searchKeyWord);
        }
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL cell gives a null key rather than a string, matching how the entity represents a
        // missing keyword.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SearchHistoryInfo readEntity(Cursor cursor, int offset) {
        SearchHistoryInfo entity = new SearchHistoryInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // searchKeyWord
            cursor.getLong(offset + 1) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchHistoryInfo entity, int offset) {
        entity.setSearchKeyWord(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(SearchHistoryInfo entity, long rowId) {
        // rowId is ignored because a TEXT primary key is not the rowid alias; the key is the
        // keyword already on the entity.
        return entity.getSearchKeyWord();
    }
    
    @Override
    public String getKey(SearchHistoryInfo entity) {
        if(entity != null) {
            return entity.getSearchKeyWord();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryInfo entity) {
        // Unlike the numeric-key DAOs, presence is meaningful here: a null keyword means the
        // entity has no key.
        return entity.getSearchKeyWord() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
