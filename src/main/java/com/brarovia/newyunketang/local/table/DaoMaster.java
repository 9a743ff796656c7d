/*
 * Builds the greenDAO schema for this app's tables and for the video module's DAO tables, and
 * opens DaoSessions on top of it. The constructor registers every DAO class, and newSession hands
 * those configs to a DaoSession. OpenHelper creates all tables on first open, and DevOpenHelper
 * rebuilds them whenever SCHEMA_VERSION goes up. createAllTables, dropAllTables and the
 * constructor each list the same fifteen DAO classes, and a new table must be added to all three.
 */
package com.brarovia.newyunketang.local.table;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brarovia.newyunketang.model.dto.BaseLessonInfoDao;
import com.brarovia.video.ConfigDao;
import com.brarovia.video.dto.DownloadDtoDao;
import com.brarovia.video.dto.LocalLessonDtoDao;
import com.brarovia.video.dto.LocalVideoDtoDao;
import com.brarovia.video.dto.OnlineVideoPlayStateDtoDao;
import com.brarovia.video.dto.VideoKeyDtoDao;
import com.brarovia.video.dto.ViewLessonDtoDao;
import com.brarovia.video.dto.WaterDtoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers as the database version. When it is raised, onUpgrade runs on
     * existing databases, and with DevOpenHelper that deletes all stored data.
     */
    public static final int SCHEMA_VERSION = 31;

    /**
     * Runs each DAO's CREATE TABLE in turn. The video module tables are created through the same
     * call.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AboutSchoolInfoDao.createTable(db, ifNotExists);
        HighCustomInfoDao.createTable(db, ifNotExists);
        SearchHistoryInfoDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        VIPDetailInfoDao.createTable(db, ifNotExists);
        VideoInfoDao.createTable(db, ifNotExists);

        BaseLessonInfoDao.createTable(db, ifNotExists);
        ConfigDao.createTable(db, ifNotExists);
        DownloadDtoDao.createTable(db, ifNotExists);
        LocalLessonDtoDao.createTable(db, ifNotExists);
        LocalVideoDtoDao.createTable(db, ifNotExists);
        OnlineVideoPlayStateDtoDao.createTable(db, ifNotExists);
        VideoKeyDtoDao.createTable(db, ifNotExists);
        ViewLessonDtoDao.createTable(db, ifNotExists);
        WaterDtoDao.createTable(db, ifNotExists);
    }

    /**
     * Mirrors createAllTables, so every table that one creates is dropped here.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        AboutSchoolInfoDao.dropTable(db, ifExists);
        HighCustomInfoDao.dropTable(db, ifExists);
        SearchHistoryInfoDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        VIPDetailInfoDao.dropTable(db, ifExists);
        VideoInfoDao.dropTable(db, ifExists);

        BaseLessonInfoDao.dropTable(db, ifExists);
        ConfigDao.dropTable(db, ifExists);
        DownloadDtoDao.dropTable(db, ifExists);
        LocalLessonDtoDao.dropTable(db, ifExists);
        LocalVideoDtoDao.dropTable(db, ifExists);
        OnlineVideoPlayStateDtoDao.dropTable(db, ifExists);
        VideoKeyDtoDao.dropTable(db, ifExists);
        ViewLessonDtoDao.dropTable(db, ifExists);
        WaterDtoDao.dropTable(db, ifExists);
    }

    /**
     * Abstract because onUpgrade is left to subclasses. Only first-time creation is handled here.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is used because onCreate runs only when the database file is new, so no tables
            // exist yet.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens a writable database through DevOpenHelper, which upgrades by dropping all tables.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    /**
     * Wraps the Android SQLiteDatabase in greenDAO's Database interface and continues in the other
     * constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // registerDaoClass builds a DaoConfig for each DAO. The configs are stored in
        // daoConfigMap, and newSession reads them from there.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AboutSchoolInfoDao.class);
        registerDaoClass(HighCustomInfoDao.class);
        registerDaoClass(SearchHistoryInfoDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(VIPDetailInfoDao.class);
        registerDaoClass(VideoInfoDao.class);

        registerDaoClass(BaseLessonInfoDao.class);
        registerDaoClass(ConfigDao.class);
        registerDaoClass(DownloadDtoDao.class);
        registerDaoClass(LocalLessonDtoDao.class);
        registerDaoClass(LocalVideoDtoDao.class);
        registerDaoClass(OnlineVideoPlayStateDtoDao.class);
        registerDaoClass(VideoKeyDtoDao.class);
        registerDaoClass(ViewLessonDtoDao.class);
        registerDaoClass(WaterDtoDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope makes loading the same row twice within one session return
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // The caller picks the identity scope, for example None to get fresh objects on every
        // load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Drops all tables on upgrade and recreates them via {@link #onCreate(Database)}.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true keeps the drop from failing on tables that were absent in the old
            // schema. Afterwards onCreate builds them again empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
