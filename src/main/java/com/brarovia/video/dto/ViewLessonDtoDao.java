/*
 * Maps ViewLessonDto objects to rows of the VIEW_LESSON_DTO SQLite table for greenDAO, keyed by
 * the lesson id kept in the "_id" column. createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity's seven fields into an insert or update statement, and
 * readKey and the readEntity methods rebuild objects from a cursor. The Properties ordinals, the
 * CREATE TABLE column order, the cursor offsets and the statement parameter indexes all describe
 * one column layout, so a new column must go in the same place in each.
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
 * DAO for table "VIEW_LESSON_DTO".
*/
public class ViewLessonDtoDao extends AbstractDao<ViewLessonDto, Long> {

    public static final String TABLENAME = "VIEW_LESSON_DTO";

    /**
     * Properties of entity ViewLessonDto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named "_id" and declared INTEGER PRIMARY KEY, which makes it SQLite's
         * row id, so the id the database stores comes back through updateKeyAfterInsert.
         */
        public final static Property LessonId = new Property(0, long.class, "LessonId", true, "_id");
        public final static Property LessonName = new Property(1, String.class, "lessonName", false, "LESSON_NAME");
        public final static Property StudyCount = new Property(2, int.class, "studyCount", false, "STUDY_COUNT");
        public final static Property TeacherName = new Property(3, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property LessonCover = new Property(4, String.class, "lessonCover", false, "LESSON_COVER");
        public final static Property Price = new Property(5, float.class, "price", false, "PRICE");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
    }


    public ViewLessonDtoDao(DaoConfig config) {
        super(config);
    }
    
    public ViewLessonDtoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "VIEW_LESSON_DTO"
        // (...) and does nothing when the table already exists; with false it fails on an existing
        // table. Columns backed by primitive fields (count, price, time) are NOT NULL, while the
        // three String columns accept NULL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIEW_LESSON_DTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: LessonId
                "\"LESSON_NAME\" TEXT," + // 1: lessonName
                "\"STUDY_COUNT\" INTEGER NOT NULL ," + // 2: studyCount
                "\"TEACHER_NAME\" TEXT," + // 3: teacherName
                "\"LESSON_COVER\" TEXT," + // 4: lessonCover
                "\"PRICE\" REAL NOT NULL ," + // 5: price
                "\"TIME\" INTEGER NOT NULL );"); // 6: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIEW_LESSON_DTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ViewLessonDto entity) {
        // The compiled statement is reused between entities, so clearing first makes a null string
        // end up as NULL instead of the previous entity's value. SQLite parameters are 1-based:
        // the field with Property ordinal n binds at index n + 1, so lessonName (ordinal 1) binds
        // at 2.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getLessonId());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(2, lessonName);
        }
        stmt.bindLong(3, entity.getStudyCount());
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(4, teacherName);
        }
 
        String lessonCover = entity.getLessonCover();
        if (lessonCover != null) {
            stmt.bindString(5, lessonCover);
        }
        // The float price is widened to double for binding and read back with getFloat in
        // readEntity.
        stmt.bindDouble(6, entity.getPrice());
        stmt.bindLong(7, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ViewLessonDto entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; the
        // two overloads must stay in step.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getLessonId());
 
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(2, lessonName);
        }
        stmt.bindLong(3, entity.getStudyCount());
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(4, teacherName);
        }
 
        String lessonCover = entity.getLessonCover();
        if (lessonCover != null) {
            stmt.bindString(5, lessonCover);
        }
        stmt.bindDouble(6, entity.getPrice());
        stmt.bindLong(7, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, which is non-zero when the
        // query selects other columns before it; the key is that first column.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ViewLessonDto readEntity(Cursor cursor, int offset) {
        // Null string columns become null fields, while the NOT NULL primitive columns are read
        // directly.
        ViewLessonDto entity = new ViewLessonDto(
            cursor.getLong(offset + 0), // LessonId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lessonName
            cursor.getInt(offset + 2), // studyCount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // teacherName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lessonCover
            cursor.getFloat(offset + 5), // price
            cursor.getLong(offset + 6) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ViewLessonDto entity, int offset) {
        // Fills an existing instance in place, using the same column layout as the two-argument
        // readEntity.
        entity.setLessonId(cursor.getLong(offset + 0));
        entity.setLessonName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStudyCount(cursor.getInt(offset + 2));
        entity.setTeacherName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLessonCover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.getFloat(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ViewLessonDto entity, long rowId) {
        // Because the key is the row id, rowId equals the lesson id that was bound: inserting
        // lessonId 42 gives rowId 42, which is stored back and returned.
        entity.setLessonId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ViewLessonDto entity) {
        // A null entity yields a null key rather than a NullPointerException; otherwise the
        // primitive id is boxed.
        if(entity != null) {
            return entity.getLessonId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ViewLessonDto entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type can be changed in place, as the
        // three-argument readEntity does.
        return true;
    }
    
}
