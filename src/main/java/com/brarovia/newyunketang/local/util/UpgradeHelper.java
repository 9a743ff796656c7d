/*
 * Opens the app's greenDAO database, decides what happens to stored tables when the schema version
 * rises, and gives one shared DaoSession to each singleton data manager. The SQLiteDatabase form
 * of onUpgrade passes the listed DAO classes to MigrationHelper.migrate. The Database form drops
 * and recreates every table on any version rise except a rise to 30. initSession first opens the
 * writable database, which is when the upgrade callbacks can run, and only then builds the session
 * it hands out.
 */
package com.brarovia.newyunketang.local.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brarovia.newyunketang.local.dao.AboutSchoolDao;
import com.brarovia.newyunketang.local.dao.HighCustomDao;
import com.brarovia.newyunketang.local.dao.SearchHistoryDao;
import com.brarovia.newyunketang.local.dao.UserDao;
import com.brarovia.newyunketang.local.dao.VIPDetailDao;
import com.brarovia.newyunketang.local.table.AboutSchoolInfoDao;
import com.brarovia.newyunketang.local.table.DaoMaster;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.local.table.HighCustomInfoDao;
import com.brarovia.newyunketang.local.table.SearchHistoryInfoDao;
import com.brarovia.newyunketang.local.table.UserInfoDao;
import com.brarovia.newyunketang.local.table.VIPDetailInfoDao;
import com.brarovia.newyunketang.model.dto.BaseLessonInfoDao;
import com.brarovia.video.dao.BaseLessonDao;
import com.brarovia.video.dao.DownloadDao;
import com.brarovia.video.dao.LocalLessonDao;
import com.brarovia.video.dao.LocalVideoDao;
import com.brarovia.video.dao.OnlineVideoPlayStateDao;
import com.brarovia.video.dao.VideoKeyDao;
import com.brarovia.video.dao.ViewLessonDao;
import com.brarovia.video.dao.WaterDao;
import com.brarovia.video.dto.DownloadDtoDao;
import com.brarovia.video.dto.LocalLessonDtoDao;
import com.brarovia.video.dto.LocalVideoDtoDao;
import com.brarovia.video.dto.OnlineVideoPlayStateDtoDao;
import com.brarovia.video.dto.VideoKeyDtoDao;
import com.brarovia.video.dto.ViewLessonDtoDao;
import com.brarovia.video.dto.WaterDtoDao;

import org.greenrobot.greendao.database.Database;

public class UpgradeHelper extends DaoMaster.OpenHelper {
    public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion>oldVersion){
            // An entity table is only passed to the migration if its DAO class appears in this
            // list.
            MigrationHelper.migrate(db,UserInfoDao.class,
                    AboutSchoolInfoDao.class,
                    LocalLessonDtoDao.class,
                    LocalVideoDtoDao.class,
                    WaterDtoDao.class,
                    OnlineVideoPlayStateDtoDao.class,
                    DownloadDtoDao.class,
                    ViewLessonDtoDao.class,
                    VideoKeyDtoDao.class,
                    SearchHistoryInfoDao.class,
                    BaseLessonInfoDao.class,
                    VIPDetailInfoDao.class,
                    HighCustomInfoDao.class);
        }
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // A rise to any version other than 30, for example from 28 to 29, drops every table and
        // recreates it empty, so all stored rows are lost. A rise to exactly 30 skips this and
        // keeps the existing data.
        if (newVersion>oldVersion && newVersion!=30){
            DaoMaster.dropAllTables(db,true);
            DaoMaster.createAllTables(db,true);
        }
    }

    /**
     * 初始化session
     */
    public void initSession() {
        // getWritableDb opens or creates the database, running any create or upgrade callback
        // first, so the session below is built on the current schema.
        Database database = getWritableDb();
        DaoSession session = new DaoMaster(database).newSession();

        // Every manager below receives the same session object, so they all work over this one
        // database connection.
        UserDao.getInstance().setDaoSession(session);
        AboutSchoolDao.getInstance().setDaoSession(session);
        LocalLessonDao.getInstance().setDaoSession(session);
        LocalVideoDao.getInstence().setDaoSession(session);
        WaterDao.getInstance().setDaoSession(session);
        OnlineVideoPlayStateDao.getInstance().setDaoSession(session);
        DownloadDao.getInstance().setDaoSession(session);
        ViewLessonDao.getInstance().setDaoSession(session);
        VideoKeyDao.getInstance().setDaoSession(session);
        SearchHistoryDao.getInstance().setDaoSession(session);
        BaseLessonDao.getInstance().setDaoSession(session);
        VIPDetailDao.getInstance().setDaoSession(session);
        HighCustomDao.getInstance().setDaoSession(session);
    }
}
