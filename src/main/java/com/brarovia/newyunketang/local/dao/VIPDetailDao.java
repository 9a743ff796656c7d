/*
 * A single shared object persists VIPDetailInfo rows. It calls the generated VIPDetailInfoDao
 * obtained from the DaoSession, rather than the session's generic methods. setDaoSession must be
 * called first, because every instance method dereferences the session.
 */
package com.brarovia.newyunketang.local.dao;

import com.brarovia.newyunketang.base.IBaseDB;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.local.table.VIPDetailInfo;

import java.util.Collection;
import java.util.List;

public class VIPDetailDao implements IBaseDB<VIPDetailInfo> {

    private static VIPDetailDao instance = null;

    public static VIPDetailDao getInstance() {
        if (instance == null) {
            instance = new VIPDetailDao();
        }
        return instance;
    }

    private DaoSession daoSession;


    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public void insert(VIPDetailInfo data) {
        // insertOrReplace overwrites a row that has the same key instead of failing on the
        // duplicate.
        daoSession.getVIPDetailInfoDao().insertOrReplace(data);
    }

    @Override
    public void insertAll(Collection<VIPDetailInfo> data) {
        // The whole collection is written in one transaction.
        daoSession.getVIPDetailInfoDao().insertOrReplaceInTx(data);
    }

    @Override
    public void delete(VIPDetailInfo data) {
        daoSession.getVIPDetailInfoDao().delete(data);
    }

    @Override
    public void update(VIPDetailInfo data) {
        daoSession.getVIPDetailInfoDao().update(data);
    }

    @Override
    public List<VIPDetailInfo> findAll() {
        return daoSession.getVIPDetailInfoDao().loadAll();
    }

    /**
     * Passes userId to deleteByKeyInTx, so it deletes the row whose primary key equals that value,
     * inside a transaction. If no row has that key, nothing is removed.
     */
    public void deleteByUserId(long userId) {
        daoSession.getVIPDetailInfoDao().deleteByKeyInTx(userId);
    }

}
