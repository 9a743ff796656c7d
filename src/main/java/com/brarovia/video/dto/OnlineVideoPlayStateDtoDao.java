/*
 * Maps OnlineVideoPlayStateDto objects to rows of the ONLINE_VIDEO_PLAY_STATE_DTO SQLite table for
 * greenDAO, keyed by the text column PATH. Every mapping here depends on one column order. That
 * order sets the ordinals in Properties, the columns created in createTable, the 1-based parameter
 * numbers in bindValues and the 0-based cursor offsets in readEntity and readKey. The inherited
 * AbstractDao calls bindValues when it writes a row, and calls readEntity or readKey when it reads
 * rows back. Adding or moving a column means changing all of these places together.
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

public class OnlineVideoPlayStateDtoDao extends AbstractDao<OnlineVideoPlayStateDto, String> {

    /**
     * The same name is hard-coded, quoted, in the SQL of createTable and dropTable, so renaming
     * the table means editing all three places.
     */
    public static final String TABLENAME = "ONLINE_VIDEO_PLAY_STATE_DTO";

    /**
     * Properties of entity OnlineVideoPlayStateDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which must match the cursor offset and the
         * bind index minus one used below. The true flag marks PATH as the primary key.
         */
        public final static Property Path = new Property(0, String.class, "path", true, "PATH");
        public final static Property DownloadPath = new Property(1, String.class, "downloadPath", false, "DOWNLOAD_PATH");
        /**
         * The primitive long and int properties map to NOT NULL INTEGER columns, so they are
         * always bound and read without a null check; only the String columns can hold NULL.
         */
        public final static Property LastSeek = new Property(2, long.class, "lastSeek", false, "LAST_SEEK");
        public final static Property VideoId = new Property(3, int.class, "videoId", false, "VIDEO_ID");
        public final static Property VideoName = new Property(4, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property Key = new Property(5, String.class, "key", false, "KEY");
        public final static Property LessonId = new Property(6, int.class, "lessonId", false, "LESSON_ID");
        public final static Property LessonName = new Property(7, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property Time = new Property(8, long.class, "time", false, "TIME");
    }


    public OnlineVideoPlayStateDtoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This variant also passes the DaoSession that the DAO belongs to on to AbstractDao.
     */
    public OnlineVideoPlayStateDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here is the contract for the rest of the class: PATH is column 0, so it is
        // bound as parameter 1 and read at offset + 0, and TIME is column 8, so it is bound as
        // parameter 9 and read at offset + 8.
        db.execSQL("CREATE TABLE " + constraint + "\"ONLINE_VIDEO_PLAY_STATE_DTO\" (" +
                "\"PATH\" TEXT PRIMARY KEY NOT NULL ," + // 0: path
                "\"DOWNLOAD_PATH\" TEXT," + // 1: downloadPath
                "\"LAST_SEEK\" INTEGER NOT NULL ," + // 2: lastSeek
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 3: videoId
                "\"VIDEO_NAME\" TEXT," + // 4: videoName
                "\"KEY\" TEXT," + // 5: key
                "\"LESSON_ID\" INTEGER NOT NULL ," + // 6: lessonId
                "\"LESSON_NAME\" TEXT," + // 7: lessonName
                "\"TIME\" INTEGER NOT NULL );"); // 8: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONLINE_VIDEO_PLAY_STATE_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnlineVideoPlayStateDto entity) {
        // The statement is reused across entities and a null String field is skipped instead of
        // bound. Clearing first makes a skipped parameter NULL rather than the value left from the
        // previous entity.
        stmt.clearBindings();
 
        String path = entity.getPath();
        // A null path leaves parameter 1 NULL, and the NOT NULL PRIMARY KEY column then makes
        // SQLite reject the row.
        if (path != null) {
            stmt.bindString(1, path);
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(2, downloadPath);
        }
        // Primitive fields have no null case, so they are bound unconditionally; an int such as
        // videoId is widened to long by bindLong.
        stmt.bindLong(3, entity.getLastSeek());
        stmt.bindLong(4, entity.getVideoId());
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(6, key);
        }
        stmt.bindLong(7, entity.getLessonId());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(8, lessonName);
        }
        stmt.bindLong(9, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnlineVideoPlayStateDto entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type; both
        // overloads must be kept in step when columns change.
        stmt.clearBindings();
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(1, path);
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(2, downloadPath);
        }
        stmt.bindLong(3, entity.getLastSeek());
        stmt.bindLong(4, entity.getVideoId());
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(6, key);
        }
        stmt.bindLong(7, entity.getLessonId());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(8, lessonName);
        }
        stmt.bindLong(9, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start anywhere in the cursor row; the key is the
        // path at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OnlineVideoPlayStateDto readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the same column order, with each nullable text column
        // checked with isNull so that SQL NULL becomes a Java null.
        OnlineVideoPlayStateDto entity = new OnlineVideoPlayStateDto(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // path
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // downloadPath
            cursor.getLong(offset + 2), // lastSeek
            cursor.getInt(offset + 3), // videoId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // key
            cursor.getInt(offset + 6), // lessonId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lessonName
            cursor.getLong(offset + 8) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OnlineVideoPlayStateDto entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same offsets as the
        // constructor-based readEntity.
        entity.setPath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDownloadPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastSeek(cursor.getLong(offset + 2));
        entity.setVideoId(cursor.getInt(offset + 3));
        entity.setVideoName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKey(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLessonId(cursor.getInt(offset + 6));
        entity.setLessonName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTime(cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(OnlineVideoPlayStateDto entity, long rowId) {
        // The key is the path text, not the SQLite rowid, so rowId is ignored and the key already
        // set on the entity is returned.
        return entity.getPath();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(OnlineVideoPlayStateDto entity) {
        if(entity != null) {
            return entity.getPath();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OnlineVideoPlayStateDto entity) {
        // An entity whose path is null counts as having no key.
        return entity.getPath() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an existing instance through the three-argument
        // readEntity instead of only creating new objects.
        return true;
    }
    
}
