/*
 * Stores VideoKeyDto objects in the VIDEO_KEY_DTO table for greenDAO, one row per video_key. The
 * QA question list is kept in a single text column. QAConvert turns the list into text when
 * binding and turns text back into a list when reading a cursor. Column order (VIDEO_KEY then QA)
 * is shared by Properties, createTable, the bind indices and the cursor offsets.
 */
package com.brarovia.video.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.utils.QAConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoKeyDtoDao extends AbstractDao<VideoKeyDto, String> {

    public static final String TABLENAME = "VIDEO_KEY_DTO";

    /**
     * Properties of entity VideoKeyDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Video_key = new Property(0, String.class, "video_key", true, "VIDEO_KEY");
        /**
         * Declared as String because the column holds the converted text, not the List<QADto> seen
         * on the entity.
         */
        public final static Property QA = new Property(1, String.class, "QA", false, "QA");
    }

    /**
     * One converter per DAO instance, used by both bindValues overloads and both readEntity
     * overloads.
     */
    private final QAConvert QAConverter = new QAConvert();

    public VideoKeyDtoDao(DaoConfig config) {
        super(config);
    }
    
    public VideoKeyDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // VIDEO_KEY is column 0 and is bound as parameter 1; QA is column 1 and is bound as
        // parameter 2.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_KEY_DTO\" (" +
                "\"VIDEO_KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: video_key
                "\"QA\" TEXT);"); // 1: QA
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_KEY_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoKeyDto entity) {
        // Clearing makes a skipped parameter NULL instead of the value left from the previously
        // bound entity.
        stmt.clearBindings();
 
        String video_key = entity.getVideo_key();
        if (video_key != null) {
            stmt.bindString(1, video_key);
        }
 
        List<QADto> QA = entity.getQA();
        // A null list leaves the QA column NULL. A non-null list, even an empty one, goes through
        // the converter and is stored as its text.
        if (QA != null) {
            stmt.bindString(2, QAConverter.convertToDatabaseValue(QA));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoKeyDto entity) {
        stmt.clearBindings();
 
        String video_key = entity.getVideo_key();
        if (video_key != null) {
            stmt.bindString(1, video_key);
        }
 
        List<QADto> QA = entity.getQA();
        if (QA != null) {
            // Same conversion as the DatabaseStatement overload; both must change together.
            stmt.bindString(2, QAConverter.convertToDatabaseValue(QA));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VideoKeyDto readEntity(Cursor cursor, int offset) {
        VideoKeyDto entity = new VideoKeyDto(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // video_key
            cursor.isNull(offset + 1) ? null : QAConverter.convertToEntityProperty(cursor.getString(offset + 1)) // QA
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoKeyDto entity, int offset) {
        entity.setVideo_key(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Updates an existing entity in place, converting the QA text the same way as the
        // constructor-based readEntity.
        entity.setQA(cursor.isNull(offset + 1) ? null : QAConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(VideoKeyDto entity, long rowId) {
        // The key is the video_key text, so the rowId from the insert is ignored.
        return entity.getVideo_key();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(VideoKeyDto entity) {
        if(entity != null) {
            return entity.getVideo_key();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VideoKeyDto entity) {
        // An entity whose video_key is null counts as having no key.
        return entity.getVideo_key() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
