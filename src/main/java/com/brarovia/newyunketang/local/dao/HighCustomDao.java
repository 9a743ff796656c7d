/*
 * A single shared object gives access to HighCustomInfo rows through a greenDAO DaoSession. It
 * offers the usual insert, update, delete and load calls, plus a lookup by school id that uses the
 * generated query builder. setDaoSession must be called first, because every instance method
 * dereferences the session.
 */
package com.brarovia.newyunketang.local.dao;

import com.brarovia.newyunketang.base.IBaseDB;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.local.table.HighCustomInfo;
import com.brarovia.newyunketang.local.table.HighCustomInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Collection;
import java.util.List;

public class HighCustomDao implements IBaseDB<HighCustomInfo> {
    private static HighCustomDao instance = null;

    /**
     * The class lock makes concurrent first calls get one shared instance.
     */
    public static synchronized HighCustomDao getInstance() {
        if (instance == null) {
            instance = new HighCustomDao();
        }
        return instance;
    }

    private DaoSession daoSession;

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public void insert(HighCustomInfo data) {
        // insertOrReplace overwrites a row that has the same key instead of failing on the
        // duplicate.
        daoSession.insertOrReplace(data);
    }

    @Override
    public void insertAll(Collection<HighCustomInfo> data) {
        // The whole collection is written in one transaction.
        daoSession.getHighCustomInfoDao().insertOrReplaceInTx(data);
    }

    @Override
    public void delete(HighCustomInfo data) {
        daoSession.delete(data);
    }

    @Override
    public void update(HighCustomInfo data) {
        daoSession.update(data);
    }

    @Override
    public List<HighCustomInfo> findAll() {
        return daoSession.getHighCustomInfoDao().loadAll();
    }

    /**
     * Filters on the SchoolId column. unique() returns null when no row matches and throws when
     * more than one row carries this school id.
     */
    public HighCustomInfo findHighCustomBySchoolId(long schoolId) {
        QueryBuilder<HighCustomInfo> qb = daoSession.getHighCustomInfoDao().queryBuilder();
        return qb.where(HighCustomInfoDao.Properties.SchoolId.eq(schoolId)).unique();
    }

}
