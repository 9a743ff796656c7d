/*
 * A single shared object sends insert, update, delete and load calls for AboutSchoolInfo rows to a
 * greenDAO DaoSession. setDaoSession must be called before any other instance method, because each
 * of them dereferences the session field.
 */
package com.brarovia.newyunketang.local.dao;

import com.brarovia.newyunketang.base.IBaseDB;
import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.local.table.DaoSession;

import java.util.Collection;
import java.util.List;

public class AboutSchoolDao implements IBaseDB<AboutSchoolInfo> {
    private static AboutSchoolDao instance = null;

    /**
     * The class lock makes concurrent first calls get one shared instance.
     */
    public static synchronized AboutSchoolDao getInstance() {
        if (instance == null) {
            instance = new AboutSchoolDao();
        }
        return instance;
    }

    private DaoSession daoSession;

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public void insert(AboutSchoolInfo data) {
        // insertOrReplace overwrites a row that has the same key instead of failing on the
        // duplicate.
        daoSession.insertOrReplace(data);
    }

    @Override
    public void insertAll(Collection<AboutSchoolInfo> data) {
        // The whole collection is written in one transaction, so rows are replaced the same way a
        // single insert replaces one.
        daoSession.getAboutSchoolInfoDao().insertOrReplaceInTx(data);
    }

    @Override
    public void delete(AboutSchoolInfo data) {
        daoSession.delete(data);
    }

    @Override
    public void update(AboutSchoolInfo data) {
        daoSession.update(data);
    }

    @Override
    public List<AboutSchoolInfo> findAll() {
        return daoSession.loadAll(AboutSchoolInfo.class);
    }

}
