/*
 * Wraps the greenDAO table of BaseLessonInfo rows behind the shared IBaseDB interface, with one
 * lazily created instance. Callers fetch it with getInstance and give it a DaoSession through
 * setDaoSession before calling any data method. Each data method forwards to the session's typed
 * BaseLessonInfoDao.
 */
package com.brarovia.video.dao;

import com.brarovia.newyunketang.base.IBaseDB;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;

import java.util.Collection;
import java.util.List;

/**
 * des:课程基础信息操作
 */

public class BaseLessonDao implements IBaseDB<BaseLessonInfo>{
    /**
     * Stays null until setDaoSession runs, and every data method dereferences it, so calling one
     * earlier throws NullPointerException.
     */
    private DaoSession daoSession;
    private static BaseLessonDao instance = null;

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public static BaseLessonDao getInstance() {
        if (instance == null) {
            instance = new BaseLessonDao();
        }
        return instance;
    }

    @Override
    public void insert(BaseLessonInfo object) {
        // Insert-or-replace means inserting again with an existing primary key overwrites that row
        // instead of failing.
        daoSession.getBaseLessonInfoDao().insertOrReplace(object);
    }

    @Override
    public void insertAll(Collection<BaseLessonInfo> collection) {
        daoSession.getBaseLessonInfoDao().insertOrReplaceInTx(collection);
    }

    @Override
    public void delete(BaseLessonInfo object) {
        daoSession.getBaseLessonInfoDao().delete(object);
    }

    @Override
    public void update(BaseLessonInfo object) {
        daoSession.getBaseLessonInfoDao().update(object);
    }

    @Override
    public List<BaseLessonInfo> findAll() {
        return daoSession.getBaseLessonInfoDao().loadAll();
    }
}
