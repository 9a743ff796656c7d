/*
 * Maps Config objects to rows of the CONFIG table through greenDAO. createTable and dropTable
 * manage the schema, the bindValues pair copies an entity into a statement, and the readEntity
 * pair turns a cursor row back into a Config. The table has no primary key and the key type is
 * Void, so the key methods return null or false, and rows can only be found by querying columns.
 * The Properties ordinals, the createTable column order, the bind slots and the cursor offsets all
 * follow one sequence of eleven fields.
 */
package com.brarovia.video;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarovia.newyunketang.local.table.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONFIG".
*/
public class ConfigDao extends AbstractDao<Config, Void> {

    /**
     * Must match the quoted table name written into the createTable and dropTable statements.
     */
    public static final String TABLENAME = "CONFIG";

    /**
     * Properties of entity Config.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's index within a row. readEntity reads a column at offset +
         * ordinal and bindValues binds it at slot ordinal + 1, so FileSign (ordinal 2) is read at
         * offset + 2 and bound at slot 3. The false argument marks the column as not the primary
         * key.
         */
        public final static Property StructVersion = new Property(0, int.class, "structVersion", false, "STRUCT_VERSION");
        public final static Property PwdCreaterVersion = new Property(1, int.class, "PwdCreaterVersion", false, "PWD_CREATER_VERSION");
        public final static Property FileSign = new Property(2, String.class, "FileSign", false, "FILE_SIGN");
        /**
         * This column name contains a double underscore, and raw queries must spell it exactly
         * that way.
         */
        public final static Property RandomSeed_Enc = new Property(3, int.class, "RandomSeed_Enc", false, "RANDOM_SEED__ENC");
        public final static Property UserHashKey = new Property(4, String.class, "UserHashKey", false, "USER_HASH_KEY");
        public final static Property VideoKey = new Property(5, String.class, "videoKey", false, "VIDEO_KEY");
        public final static Property IEncryptType = new Property(6, int.class, "iEncryptType", false, "I_ENCRYPT_TYPE");
        public final static Property IFileType = new Property(7, int.class, "iFileType", false, "I_FILE_TYPE");
        public final static Property Width = new Property(8, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(9, int.class, "height", false, "HEIGHT");
        public final static Property VideoSize = new Property(10, long.class, "videoSize", false, "VIDEO_SIZE");
    }


    public ConfigDao(DaoConfig config) {
        super(config);
    }
    
    public ConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "CONFIG", so
        // running it against an existing table does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for int and long fields are NOT NULL because primitives cannot hold null. The
        // three string columns are plain TEXT and accept NULL. videoSize fits SQLite's 64-bit
        // INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIG\" (" + //
                "\"STRUCT_VERSION\" INTEGER NOT NULL ," + // 0: structVersion
                "\"PWD_CREATER_VERSION\" INTEGER NOT NULL ," + // 1: PwdCreaterVersion
                "\"FILE_SIGN\" TEXT," + // 2: FileSign
                "\"RANDOM_SEED__ENC\" INTEGER NOT NULL ," + // 3: RandomSeed_Enc
                "\"USER_HASH_KEY\" TEXT," + // 4: UserHashKey
                "\"VIDEO_KEY\" TEXT," + // 5: videoKey
                "\"I_ENCRYPT_TYPE\" INTEGER NOT NULL ," + // 6: iEncryptType
                "\"I_FILE_TYPE\" INTEGER NOT NULL ," + // 7: iFileType
                "\"WIDTH\" INTEGER NOT NULL ," + // 8: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 9: height
                "\"VIDEO_SIZE\" INTEGER NOT NULL );"); // 10: videoSize
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Config entity) {
        // Clearing first matters when a statement is reused: a null string then leaves its slot
        // unbound, and SQLite stores NULL instead of the previous entity's value.
        stmt.clearBindings();
        // bindLong widens each int field to long, since the statement has only a long binder for
        // integers.
        stmt.bindLong(1, entity.getStructVersion());
        stmt.bindLong(2, entity.getPwdCreaterVersion());
 
        String FileSign = entity.getFileSign();
        if (FileSign != null) {
            stmt.bindString(3, FileSign);
        }
        stmt.bindLong(4, entity.getRandomSeed_Enc());
 
        String UserHashKey = entity.getUserHashKey();
        if (UserHashKey != null) {
            stmt.bindString(5, UserHashKey);
        }
 
        String videoKey = entity.getVideoKey();
        if (videoKey != null) {
            stmt.bindString(6, videoKey);
        }
        stmt.bindLong(7, entity.getIEncryptType());
        stmt.bindLong(8, entity.getIFileType());
        stmt.bindLong(9, entity.getWidth());
        stmt.bindLong(10, entity.getHeight());
        stmt.bindLong(11, entity.getVideoSize());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Config entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStructVersion());
        stmt.bindLong(2, entity.getPwdCreaterVersion());
 
        String FileSign = entity.getFileSign();
        if (FileSign != null) {
            stmt.bindString(3, FileSign);
        }
        stmt.bindLong(4, entity.getRandomSeed_Enc());
 
        String UserHashKey = entity.getUserHashKey();
        if (UserHashKey != null) {
            stmt.bindString(5, UserHashKey);
        }
 
        String videoKey = entity.getVideoKey();
        if (videoKey != null) {
            stmt.bindString(6, videoKey);
        }
        stmt.bindLong(7, entity.getIEncryptType());
        stmt.bindLong(8, entity.getIFileType());
        stmt.bindLong(9, entity.getWidth());
        stmt.bindLong(10, entity.getHeight());
        stmt.bindLong(11, entity.getVideoSize());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor as a key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Config readEntity(Cursor cursor, int offset) {
        // The isNull checks turn NULL text columns back into null strings. The integer columns
        // need no check because the table declares them NOT NULL.
        Config entity = new Config( //
            cursor.getInt(offset + 0), // structVersion
            cursor.getInt(offset + 1), // PwdCreaterVersion
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FileSign
            cursor.getInt(offset + 3), // RandomSeed_Enc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // UserHashKey
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // videoKey
            cursor.getInt(offset + 6), // iEncryptType
            cursor.getInt(offset + 7), // iFileType
            cursor.getInt(offset + 8), // width
            cursor.getInt(offset + 9), // height
            cursor.getLong(offset + 10) // videoSize
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Config entity, int offset) {
        // Overwrites every field of an existing Config in place, reading columns in the same order
        // as the constructor form above.
        entity.setStructVersion(cursor.getInt(offset + 0));
        entity.setPwdCreaterVersion(cursor.getInt(offset + 1));
        entity.setFileSign(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRandomSeed_Enc(cursor.getInt(offset + 3));
        entity.setUserHashKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideoKey(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIEncryptType(cursor.getInt(offset + 6));
        entity.setIFileType(cursor.getInt(offset + 7));
        entity.setWidth(cursor.getInt(offset + 8));
        entity.setHeight(cursor.getInt(offset + 9));
        entity.setVideoSize(cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Config entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Config entity) {
        // Config has no key field, so there is never a key to return, and hasKey below always
        // answers false.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Config entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that Config rows may be updated as well as inserted and
        // read.
        return true;
    }
    
}
