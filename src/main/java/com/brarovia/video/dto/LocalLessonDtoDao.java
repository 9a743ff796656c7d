/*
 * Maps LocalLessonDto objects to rows of the LOCAL_LESSON_DTO SQLite table through greenDAO, keyed
 * by a Long row id. The Properties ordinals, the column order in createTable, the 1-based bind
 * indexes in bindValues and the cursor offsets in readEntity all describe the same fourteen
 * columns in the same order, so a column that is added or moved must change in all four places.
 * Writes go through bindValues, reads come back through readKey and readEntity, and after an
 * insert updateKeyAfterInsert copies the new row id into the entity. When the DAO is built with a
 * DaoSession, each attached entity is given that session.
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

public class LocalLessonDtoDao extends AbstractDao<LocalLessonDto, Long> {

    public static final String TABLENAME = "LOCAL_LESSON_DTO";

    /**
     * Properties of entity LocalLessonDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps the id field to the "_id" column; each ordinal in this class equals that
         * column's position in the table and its offset from the start of the entity's columns in
         * a cursor.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive fields such as lessonId are declared NOT NULL in the table and bound without a
         * null check, while String and boxed Integer fields may be stored as NULL.
         */
        public final static Property LessonId = new Property(1, int.class, "lessonId", false, "LESSON_ID");
        public final static Property LessonName = new Property(2, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property LessonCover = new Property(3, String.class, "lessonCover", false, "LESSON_COVER");
        public final static Property Random = new Property(4, int.class, "random", false, "RANDOM");
        public final static Property AuthCode = new Property(5, String.class, "authCode", false, "AUTH_CODE");
        public final static Property DeadLine = new Property(6, long.class, "deadLine", false, "DEAD_LINE");
        public final static Property PlayLimit = new Property(7, int.class, "playLimit", false, "PLAY_LIMIT");
        public final static Property LocalPlayCount = new Property(8, int.class, "localPlayCount", false, "LOCAL_PLAY_COUNT");
        public final static Property CurrentPlay = new Property(9, int.class, "currentPlay", false, "CURRENT_PLAY");
        public final static Property LastPlayVideoPath = new Property(10, String.class, "lastPlayVideoPath", false, "LAST_PLAY_VIDEO_PATH");
        public final static Property Auth = new Property(11, Integer.class, "auth", false, "AUTH");
        public final static Property TeacherName = new Property(12, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property OnLearn = new Property(13, Integer.class, "onLearn", false, "ON_LEARN");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity passes whatever is stored
     * here to each entity.
     */
    private DaoSession daoSession;


    public LocalLessonDtoDao(DaoConfig config) {
        super(config);
    }
    
    public LocalLessonDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table is already present; with
        // false it fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite treats it as the rowid: a row inserted
        // with a NULL id gets a new unique id, which updateKeyAfterInsert then copies back into
        // the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_LESSON_DTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LESSON_ID\" INTEGER NOT NULL ," + // 1: lessonId
                "\"LESSON_NAME\" TEXT," + // 2: lessonName
                "\"LESSON_COVER\" TEXT," + // 3: lessonCover
                "\"RANDOM\" INTEGER NOT NULL ," + // 4: random
                "\"AUTH_CODE\" TEXT," + // 5: authCode
                "\"DEAD_LINE\" INTEGER NOT NULL ," + // 6: deadLine
                "\"PLAY_LIMIT\" INTEGER NOT NULL ," + // 7: playLimit
                "\"LOCAL_PLAY_COUNT\" INTEGER NOT NULL ," + // 8: localPlayCount
                "\"CURRENT_PLAY\" INTEGER NOT NULL ," + // 9: currentPlay
                "\"LAST_PLAY_VIDEO_PATH\" TEXT," + // 10: lastPlayVideoPath
                "\"AUTH\" INTEGER," + // 11: auth
                "\"TEACHER_NAME\" TEXT," + // 12: teacherName
                "\"ON_LEARN\" INTEGER);"); // 13: onLearn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not present raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_LESSON_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalLessonDto entity) {
        // Statements are reused across entities, so clearing first makes each parameter skipped
        // below for a null value bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are the property ordinal plus one, since SQLite parameters are
            // 1-based; a null id leaves _id NULL so SQLite assigns one.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLessonId());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(3, lessonName);
        }
 
        String lessonCover = entity.getLessonCover();
        if (lessonCover != null) {
            stmt.bindString(4, lessonCover);
        }
        stmt.bindLong(5, entity.getRandom());
 
        String authCode = entity.getAuthCode();
        if (authCode != null) {
            stmt.bindString(6, authCode);
        }
        stmt.bindLong(7, entity.getDeadLine());
        stmt.bindLong(8, entity.getPlayLimit());
        stmt.bindLong(9, entity.getLocalPlayCount());
        stmt.bindLong(10, entity.getCurrentPlay());
 
        String lastPlayVideoPath = entity.getLastPlayVideoPath();
        if (lastPlayVideoPath != null) {
            stmt.bindString(11, lastPlayVideoPath);
        }
 
        Integer auth = entity.getAuth();
        if (auth != null) {
            stmt.bindLong(12, auth);
        }
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(13, teacherName);
        }
 
        Integer onLearn = entity.getOnLearn();
        if (onLearn != null) {
            stmt.bindLong(14, onLearn);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalLessonDto entity) {
        // Same binding as the DatabaseStatement overload, but for the raw Android statement; both
        // must stay in step with each other and with the column order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLessonId());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(3, lessonName);
        }
 
        String lessonCover = entity.getLessonCover();
        if (lessonCover != null) {
            stmt.bindString(4, lessonCover);
        }
        stmt.bindLong(5, entity.getRandom());
 
        String authCode = entity.getAuthCode();
        if (authCode != null) {
            stmt.bindString(6, authCode);
        }
        stmt.bindLong(7, entity.getDeadLine());
        stmt.bindLong(8, entity.getPlayLimit());
        stmt.bindLong(9, entity.getLocalPlayCount());
        stmt.bindLong(10, entity.getCurrentPlay());
 
        String lastPlayVideoPath = entity.getLastPlayVideoPath();
        if (lastPlayVideoPath != null) {
            stmt.bindString(11, lastPlayVideoPath);
        }
 
        Integer auth = entity.getAuth();
        if (auth != null) {
            stmt.bindLong(12, auth);
        }
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(13, teacherName);
        }
 
        Integer onLearn = entity.getOnLearn();
        if (onLearn != null) {
            stmt.bindLong(14, onLearn);
        }
    }

    @Override
    protected final void attachEntity(LocalLessonDto entity) {
        // The base attach step runs before the session is handed to the entity.
        super.attachEntity(entity);
        // Passes the session this DAO was built with, or null if it was built from the config
        // alone.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, hence offset + 0; a NULL there yields
        // a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalLessonDto readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the column order;
        // nullable columns are checked with isNull first so a stored NULL becomes null rather than
        // whatever getInt or getString would return, while NOT NULL columns are read directly.
        LocalLessonDto entity = new LocalLessonDto( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // lessonId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lessonName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lessonCover
            cursor.getInt(offset + 4), // random
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // authCode
            cursor.getLong(offset + 6), // deadLine
            cursor.getInt(offset + 7), // playLimit
            cursor.getInt(offset + 8), // localPlayCount
            cursor.getInt(offset + 9), // currentPlay
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lastPlayVideoPath
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // auth
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // teacherName
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // onLearn
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalLessonDto entity, int offset) {
        // Refills an existing instance in place from the same column layout instead of creating a
        // new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLessonId(cursor.getInt(offset + 1));
        entity.setLessonName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLessonCover(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRandom(cursor.getInt(offset + 4));
        entity.setAuthCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeadLine(cursor.getLong(offset + 6));
        entity.setPlayLimit(cursor.getInt(offset + 7));
        entity.setLocalPlayCount(cursor.getInt(offset + 8));
        entity.setCurrentPlay(cursor.getInt(offset + 9));
        entity.setLastPlayVideoPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAuth(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setTeacherName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOnLearn(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalLessonDto entity, long rowId) {
        // rowId is the SQLite rowid, which equals _id here; for example an insert with a null id
        // that lands as row 7 sets the entity's id to 7 and returns 7 as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalLessonDto entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalLessonDto entity) {
        // Unlike getKey, this needs a non-null entity; a null id reports no key, so an insert
        // leaves the id for SQLite to assign.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
