/*
 * Maps DownloadDto objects to the DOWNLOAD_DTO SQLite table through greenDAO, using the path
 * string as primary key. createTable and Properties fix nine columns in one order. bindValues
 * writes an entity into statement slots 1 to 9 in that order, and readEntity reads cursor columns
 * offset+0 to offset+8 back. A cached query lists the rows for one lessonId.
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

/**
 * DAO for table "DOWNLOAD_DTO".
*/
public class DownloadDtoDao extends AbstractDao<DownloadDto, String> {

    public static final String TABLENAME = "DOWNLOAD_DTO";

    /**
     * Properties of entity DownloadDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, equal to the column's position in
         * createTable and its cursor offset; only Path is flagged as primary key.
         */
        public final static Property Path = new Property(0, String.class, "path", true, "PATH");
        public final static Property DownloadPath = new Property(1, String.class, "downloadPath", false, "DOWNLOAD_PATH");
        public final static Property Compete = new Property(2, boolean.class, "compete", false, "COMPETE");
        public final static Property LessonName = new Property(3, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property VideoName = new Property(4, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property LocalName = new Property(5, String.class, "localName", false, "LOCAL_NAME");
        public final static Property Size = new Property(6, long.class, "size", false, "SIZE");
        public final static Property LessonId = new Property(7, long.class, "lessonId", false, "LESSON_ID");
        /**
         * The Java name keeps the entity field's capitalised spelling AuthCode.
         */
        public final static Property AuthCode = new Property(8, String.class, "AuthCode", false, "AUTH_CODE");
    }

    /**
     * Built once by _queryBaseLessonInfo_DownloadInfos and reused for every lessonId.
     */
    private Query<DownloadDto> baseLessonInfo_DownloadInfosQuery;

    public DownloadDtoDao(DaoConfig config) {
        super(config);
    }
    
    public DownloadDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing if the table exists; with false SQLite
        // raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The boolean is stored as INTEGER 0 or 1; SIZE and LESSON_ID are NOT NULL because the
        // entity holds them as primitive longs that always have a value.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_DTO\" (" + //
                "\"PATH\" TEXT PRIMARY KEY NOT NULL ," + // 0: path
                "\"DOWNLOAD_PATH\" TEXT," + // 1: downloadPath
                "\"COMPETE\" INTEGER NOT NULL ," + // 2: compete
                "\"LESSON_NAME\" TEXT," + // 3: lessonName
                "\"VIDEO_NAME\" TEXT," + // 4: videoName
                "\"LOCAL_NAME\" TEXT," + // 5: localName
                "\"SIZE\" INTEGER NOT NULL ," + // 6: size
                "\"LESSON_ID\" INTEGER NOT NULL ," + // 7: lessonId
                "\"AUTH_CODE\" TEXT);"); // 8: AuthCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadDto entity) {
        // Clearing first matters because greenDAO reuses statements: a null string below is simply
        // not bound, so its slot must reset to SQL NULL rather than keep the previous entity's
        // value.
        stmt.clearBindings();
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(1, path);
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(2, downloadPath);
        }
        // The flag becomes 1 or 0, e.g. a completed download binds 1L.
        stmt.bindLong(3, entity.getCompete() ? 1L: 0L);
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(4, lessonName);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }
 
        String localName = entity.getLocalName();
        if (localName != null) {
            stmt.bindString(6, localName);
        }
        stmt.bindLong(7, entity.getSize());
        stmt.bindLong(8, entity.getLessonId());
 
        String AuthCode = entity.getAuthCode();
        if (AuthCode != null) {
            stmt.bindString(9, AuthCode);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; the two
     * must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadDto entity) {
        stmt.clearBindings();
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(1, path);
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(2, downloadPath);
        }
        stmt.bindLong(3, entity.getCompete() ? 1L: 0L);
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(4, lessonName);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }
 
        String localName = entity.getLocalName();
        if (localName != null) {
            stmt.bindString(6, localName);
        }
        stmt.bindLong(7, entity.getSize());
        stmt.bindLong(8, entity.getLessonId());
 
        String AuthCode = entity.getAuthCode();
        if (AuthCode != null) {
            stmt.bindString(9, AuthCode);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the PATH column at the row's start offset, or null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DownloadDto readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. The offset shifts every index when the entity's columns
        // don't start at cursor column 0, e.g. offset 3 reads path from column 3 and AuthCode from
        // column 11.
        DownloadDto entity = new DownloadDto( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // path
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // downloadPath
            cursor.getShort(offset + 2) != 0, // compete
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lessonName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // localName
            cursor.getLong(offset + 6), // size
            cursor.getLong(offset + 7), // lessonId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // AuthCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownloadDto entity, int offset) {
        // Fills an existing instance in place, with the same null handling as the other
        // readEntity.
        entity.setPath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDownloadPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompete(cursor.getShort(offset + 2) != 0);
        entity.setLessonName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLocalName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSize(cursor.getLong(offset + 6));
        entity.setLessonId(cursor.getLong(offset + 7));
        entity.setAuthCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DownloadDto entity, long rowId) {
        // The key is the path itself, so the SQLite rowId is ignored and the entity stays
        // unchanged.
        return entity.getPath();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DownloadDto entity) {
        if(entity != null) {
            return entity.getPath();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadDto entity) {
        // An entity with a null path counts as having no key; unlike getKey, a null entity here
        // throws NullPointerException.
        return entity.getPath() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "downloadInfos" to-many relationship of BaseLessonInfo. */
    public List<DownloadDto> _queryBaseLessonInfo_DownloadInfos(long lessonId) {
        // The shared Query is built under the DAO lock, so concurrent first callers create it only
        // once.
        synchronized (this) {
            if (baseLessonInfo_DownloadInfosQuery == null) {
                QueryBuilder<DownloadDto> queryBuilder = queryBuilder();
                // eq(null) leaves parameter 0 as a placeholder that each call fills with its
                // lessonId.
                queryBuilder.where(Properties.LessonId.eq(null));
                baseLessonInfo_DownloadInfosQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the cached query, so setting the
        // parameter does not disturb other threads.
        Query<DownloadDto> query = baseLessonInfo_DownloadInfosQuery.forCurrentThread();
        query.setParameter(0, lessonId);
        return query.list();
    }

}
