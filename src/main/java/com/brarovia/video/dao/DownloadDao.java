/*
 * Keeps download records for online videos in the DownloadDto table, keyed by the online video
 * path, so an online address can be swapped for a local file. The singleton needs setDaoSession
 * before use. Some methods go through the generic DaoSession calls, which pick the table from the
 * entity class, and others go through DownloadDtoDao directly; both reach the same table.
 */
package com.brarovia.video.dao;

import com.brarovia.newyunketang.base.IBaseDB;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.DownloadDtoDao;

import java.util.Collection;
import java.util.List;

/**
 * 操作灌注的视屏播放地址
 */

public class DownloadDao implements IBaseDB<DownloadDto> {
    private DaoSession daoSession;
    private static DownloadDao instance = null;

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public static DownloadDao getInstance() {
        if (instance == null) {
            instance = new DownloadDao();
        }
        return instance;
    }

    @Override
    public void insert(DownloadDto object) {
        daoSession.insertOrReplace(object);
    }

    @Override
    public void insertAll(Collection<DownloadDto> collection) {
        // The whole collection is written in one transaction, and rows whose keys already exist
        // are replaced.
        daoSession.getDownloadDtoDao().insertOrReplaceInTx(collection);
    }

    @Override
    public void delete(DownloadDto object) {
        daoSession.delete(object);
    }

    public void deleteAll() {
        daoSession.getDownloadDtoDao().deleteAll();
    }

    @Override
    public void update(DownloadDto object) {
        daoSession.update(object);
    }

    @Override
    public List<DownloadDto> findAll() {
        return daoSession.loadAll(DownloadDto.class);
    }

    /**
     * 根据 在线视屏路径 欲获取相应的下载视屏信息
     *
     * @param oldPath 原视屏地址
     * @return
     */
    public DownloadDto loadDownloadInfoByPath(String oldPath) {
        // This is a primary-key load, so the online path must match the stored one exactly; it
        // returns null when no record exists.
        return daoSession.getDownloadDtoDao().load(oldPath);
    }

    /**
     * 根据 原有视屏地址 获得相应的下载完成地址
     *
     * @param oldPath
     * @return
     */
    public String getRealDownloadPath(String oldPath) {
        // A null result means no record exists for that path; otherwise the stored download path
        // is returned as is.
        DownloadDto downloadDto = loadDownloadInfoByPath(oldPath);
        if (downloadDto == null)
            return null;
        else return downloadDto.getDownloadPath();
    }

    /**
     * 通过lessonId 来查询相应的在线视频
     *
     * @param lessionId
     * @return
     */
    public List<DownloadDto> loadDownloadInfoByLessonId(int lessionId) {
        // This filters on the LessonId column rather than the key, so one lesson can yield several
        // records or an empty list.
        return daoSession.getDownloadDtoDao().queryBuilder().where(DownloadDtoDao.Properties.LessonId.eq(lessionId)).list();
    }
}
