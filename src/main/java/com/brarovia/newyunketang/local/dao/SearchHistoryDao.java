/*
 * A single shared object stores and reads search history entries through a greenDAO DaoSession.
 * Besides the usual insert, update, delete and load calls, it can clear the whole table and return
 * the newest entries, ordered by their Time column. setDaoSession must be called before any other
 * instance method.
 */
package com.brarovia.newyunketang.local.dao;

import com.brarovia.newyunketang.base.IBaseDB;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.local.table.SearchHistoryInfo;
import com.brarovia.newyunketang.local.table.SearchHistoryInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Collection;
import java.util.List;

public class SearchHistoryDao implements IBaseDB<SearchHistoryInfo> {
    private static SearchHistoryDao instance = null;

    /**
     * The class lock makes concurrent first calls get one shared instance.
     */
    public static synchronized SearchHistoryDao getInstance() {
        if (instance == null) {
            instance = new SearchHistoryDao();
        }
        return instance;
    }

    private DaoSession daoSession;

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public void insert(SearchHistoryInfo data) {
        // insertOrReplace overwrites a row that has the same key instead of failing on the
        // duplicate.
        daoSession.insertOrReplace(data);
    }

    @Override
    public void insertAll(Collection<SearchHistoryInfo> data) {
        daoSession.getSearchHistoryInfoDao().insertOrReplaceInTx(data);
    }

    @Override
    public void delete(SearchHistoryInfo data) {
        daoSession.delete(data);
    }

    public void deleteAll() {
        // Removes every search history row in one call.
        daoSession.deleteAll(SearchHistoryInfo.class);
    }

    @Override
    public void update(SearchHistoryInfo data) {
        daoSession.update(data);
    }

    @Override
    public List<SearchHistoryInfo> findAll() {
        return daoSession.loadAll(SearchHistoryInfo.class);
    }

    /**
     * Sorts by Time, newest first, and caps the result at count rows. For example, with 12 stored
     * entries and count 5 it returns the 5 most recent; with 3 entries it returns all 3.
     */
    public List<SearchHistoryInfo> findCount(int count) {
        QueryBuilder<SearchHistoryInfo> qb =
                daoSession.getSearchHistoryInfoDao().queryBuilder();
        return qb.orderDesc(SearchHistoryInfoDao.Properties.Time).limit(count).list();
    }

}
