/*
 * Maps LocalVideoDto objects to the LOCAL_VIDEO_DTO table through greenDAO, using the video's path
 * string as the primary key instead of a row id. bindValues writes the five columns, and readKey
 * and readEntity read them back in the same order, with the boolean stored as 1 or 0. A lazily
 * built, cached query returns all videos with a given FILE_SIGN value.
 */
package com.brarovia.video.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarovia.newyunketang.local.table.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class LocalVideoDtoDao extends AbstractDao<LocalVideoDto, String> {

    public static final String TABLENAME = "LOCAL_VIDEO_DTO";

    /**
     * Properties of entity LocalVideoDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Path is the key property, matching the TEXT PRIMARY KEY column.
         */
        public final static Property Path = new Property(0, String.class, "path", true, "PATH");
        public final static Property VideoName = new Property(1, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property FileSign = new Property(2, long.class, "fileSign", false, "FILE_SIGN");
        public final static Property LastSeek = new Property(3, long.class, "lastSeek", false, "LAST_SEEK");
        public final static Property IsDownload = new Property(4, boolean.class, "isDownload", false, "IS_DOWNLOAD");
    }

    /**
     * Built on first use and then kept; each call works on a per-thread copy of it.
     */
    private Query<LocalVideoDto> localLessonDto_LocalVideoInfosQuery;

    public LocalVideoDtoDao(DaoConfig config) {
        super(config);
    }
    
    public LocalVideoDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PATH is TEXT PRIMARY KEY NOT NULL, so every row must carry a path and no two rows can
        // share one; an entity with a null path cannot be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_VIDEO_DTO\" (" + //
                "\"PATH\" TEXT PRIMARY KEY NOT NULL ," + // 0: path
                "\"VIDEO_NAME\" TEXT," + // 1: videoName
                "\"FILE_SIGN\" INTEGER NOT NULL ," + // 2: fileSign
                "\"LAST_SEEK\" INTEGER NOT NULL ," + // 3: lastSeek
                "\"IS_DOWNLOAD\" INTEGER NOT NULL );"); // 4: isDownload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_VIDEO_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalVideoDto entity) {
        // Clearing first makes a skipped null path or name bind as NULL instead of a value left
        // from the previous entity.
        stmt.clearBindings();
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(1, path);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(2, videoName);
        }
        stmt.bindLong(3, entity.getFileSign());
        stmt.bindLong(4, entity.getLastSeek());
        // The boolean is stored as 1 or 0 in the INTEGER column; a downloaded video writes 1.
        stmt.bindLong(5, entity.getIsDownload() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalVideoDto entity) {
        // Same as the DatabaseStatement overload; the two must stay identical.
        stmt.clearBindings();
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(1, path);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(2, videoName);
        }
        stmt.bindLong(3, entity.getFileSign());
        stmt.bindLong(4, entity.getLastSeek());
        stmt.bindLong(5, entity.getIsDownload() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public LocalVideoDto readEntity(Cursor cursor, int offset) {
        // getShort(...) != 0 turns the stored flag back into a boolean, so any nonzero value reads
        // as true.
        LocalVideoDto entity = new LocalVideoDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // path
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // videoName
            cursor.getLong(offset + 2), // fileSign
            cursor.getLong(offset + 3), // lastSeek
            cursor.getShort(offset + 4) != 0 // isDownload
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalVideoDto entity, int offset) {
        entity.setPath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVideoName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileSign(cursor.getLong(offset + 2));
        entity.setLastSeek(cursor.getLong(offset + 3));
        entity.setIsDownload(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(LocalVideoDto entity, long rowId) {
        // The key is the path itself, so the rowId SQLite reports is ignored and the entity is
        // left unchanged.
        return entity.getPath();
    }
    
    @Override
    public String getKey(LocalVideoDto entity) {
        if(entity != null) {
            return entity.getPath();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalVideoDto entity) {
        // Needs a non-null entity; a null path means no key.
        return entity.getPath() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "localVideoInfos" to-many relationship of LocalLessonDto. */
    public List<LocalVideoDto> _queryLocalLessonDto_LocalVideoInfos(long fileSign) {
        // Synchronizing on the DAO makes concurrent first calls build the query only once.
        synchronized (this) {
            if (localLessonDto_LocalVideoInfosQuery == null) {
                QueryBuilder<LocalVideoDto> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the actual fileSign is set on each call
                // below.
                queryBuilder.where(Properties.FileSign.eq(null));
                localLessonDto_LocalVideoInfosQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy, so setting its parameter does not
        // change the query another thread is running.
        Query<LocalVideoDto> query = localLessonDto_LocalVideoInfosQuery.forCurrentThread();
        query.setParameter(0, fileSign);
        // Returns every row whose FILE_SIGN equals the argument; for fileSign 42 that is all
        // videos stored with 42, or an empty list when none match.
        return query.list();
    }

}
