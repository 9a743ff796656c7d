/*
 * Manages LocalVideoDto rows, the videos in the local library, with the IsDownload flag separating
 * downloaded rows from the rest. Besides the generic IBaseDB methods it answers two queries: all
 * rows not marked as downloaded, and the one row for a given file path. The singleton is fetched
 * with getInstence and needs setDaoSession before use.
 */
package com.brarovia.video.dao;

import com.brarovia.newyunketang.base.IBaseDB;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.LocalVideoDtoDao;

import java.util.Collection;
import java.util.List;

/**
 * des:导入的视屏列表操作
 */

public class LocalVideoDao implements IBaseDB<LocalVideoDto> {
    private DaoSession daoSession;
    private static LocalVideoDao instence = null;

    public static LocalVideoDao getInstence() {
        if (instence == null) {
            instence = new LocalVideoDao();
        }
        return instence;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public void insert(LocalVideoDto object) {
        daoSession.insertOrReplace(object);
    }

    @Override
    public void insertAll(Collection<LocalVideoDto> collection) {
        daoSession.getLocalVideoDtoDao().insertOrReplaceInTx(collection);
    }

    @Override
    public void delete(LocalVideoDto object) {
        daoSession.delete(object);
    }

    public void deleteAll() {
        daoSession.getLocalVideoDtoDao().deleteAll();
    }

    @Override
    public void update(LocalVideoDto object) {
        daoSession.update(object);
    }

    @Override
    public List<LocalVideoDto> findAll() {
        return daoSession.loadAll(LocalVideoDto.class);
    }

    /***
     * 本地导入视屏
     */
    public List<LocalVideoDto> findAllImport() {
        // Only rows with IsDownload false are returned, which the javadoc treats as locally
        // imported videos.
        return daoSession.getLocalVideoDtoDao().queryBuilder()
                .where(LocalVideoDtoDao.Properties.IsDownload.eq(false))
                .list();
    }

    /**
     * 根据本地视屏地址 找出相应的本地视屏
     *
     * @param path
     * @return
     */
    public LocalVideoDto findLocalVideoByPath(String path) {
        // unique() returns null when no row has this path and throws when several rows share it,
        // so paths are expected to be distinct.
        return daoSession.getLocalVideoDtoDao().queryBuilder()
                .where(LocalVideoDtoDao.Properties.Path.eq(path))
                .unique();
    }
}
