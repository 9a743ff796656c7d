/*
 * A single shared object persists UserInfo rows through a greenDAO DaoSession and can pick out the
 * user with the latest Time value. setDaoSession must be called before any other instance method,
 * because each one dereferences the session.
 */
package com.brarovia.newyunketang.local.dao;

import com.brarovia.newyunketang.base.IBaseDB;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.table.UserInfoDao;

import java.util.Collection;
import java.util.List;

public class UserDao implements IBaseDB<UserInfo> {
    private static UserDao instance = null;

    /**
     * The class lock makes concurrent first calls get one shared instance.
     */
    public static synchronized UserDao getInstance() {
        if (instance == null) {
            instance = new UserDao();
        }
        return instance;
    }

    private DaoSession daoSession;

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public void insert(UserInfo data) {
        // insertOrReplace overwrites a row that has the same key instead of failing on the
        // duplicate.
        daoSession.insertOrReplace(data);
    }

    @Override
    public void insertAll(Collection<UserInfo> data) {
        daoSession.getUserInfoDao().insertOrReplaceInTx(data);
    }

    @Override
    public void delete(UserInfo data) {
        daoSession.delete(data);
    }

    @Override
    public void update(UserInfo data) {
        daoSession.update(data);
    }

    @Override
    public List<UserInfo> findAll() {
        return daoSession.loadAll(UserInfo.class);
    }

    public UserInfo findLastLoginUser() {
        // Loads every user sorted by Time, newest first, even though only the first element is
        // used.
        List<UserInfo> list = daoSession.getUserInfoDao().queryBuilder().orderDesc(UserInfoDao.Properties.Time).list();
        // An empty table gives null. Otherwise the user with the greatest Time is returned.
        if (list.size() > 0) return list.get(0);
        return null;
    }
}
