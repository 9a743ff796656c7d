/*
 * Records where playback of an online video last stopped, one OnlineVideoPlayStateDto row per
 * video path, so a lesson can be resumed later. Rows are written with insert-or-replace, so saving
 * a path's state again overwrites its previous row. exist picks the most recent row across a
 * lesson, and findByPath reads the row for one video. setDaoSession must be called on the
 * singleton first.
 */
package com.brarovia.video.dao;

import com.brarovia.newyunketang.base.IBaseDB;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.video.dto.OnlineVideoPlayStateDto;
import com.brarovia.video.dto.OnlineVideoPlayStateDtoDao;

import java.util.Collection;
import java.util.List;

/**
 * des:记录上一次播放到哪里了操作
 */

public class OnlineVideoPlayStateDao implements IBaseDB<OnlineVideoPlayStateDto> {
    private DaoSession daoSession;
    private static OnlineVideoPlayStateDao instance = null;

    public static OnlineVideoPlayStateDao getInstance() {
        if (instance == null) {
            instance = new OnlineVideoPlayStateDao();
        }
        return instance;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public void insert(OnlineVideoPlayStateDto object) {
        daoSession.insertOrReplace(object);
    }

    @Override
    public void insertAll(Collection<OnlineVideoPlayStateDto> collection) {
        daoSession.getOnlineVideoPlayStateDtoDao().insertOrReplaceInTx(collection);
    }

    @Override
    public void delete(OnlineVideoPlayStateDto object) {
        daoSession.delete(object);
    }

    @Override
    public void update(OnlineVideoPlayStateDto object) {
        daoSession.update(object);
    }

    @Override
    public List<OnlineVideoPlayStateDto> findAll() {
        return daoSession.loadAll(OnlineVideoPlayStateDto.class);
    }

    /**
     * 根据课程id 来查询相应的播放状态
     *
     * @param lessonId
     * @return
     */
    public OnlineVideoPlayStateDto exist(int lessonId) {

        // Sorting by Time descending puts the latest entry first. For example, rows with Time 100
        // and 250 for lesson 4 yield the 250 row.
        List<OnlineVideoPlayStateDto> onlineVideoPlayStateDtos = daoSession.getOnlineVideoPlayStateDtoDao().queryBuilder()
                .where(OnlineVideoPlayStateDtoDao.Properties.LessonId.eq(lessonId))
                .orderDesc(OnlineVideoPlayStateDtoDao.Properties.Time)
                .list();
        LogUtils.d("LessonDetailActivity  OnlineVideoPlayStateDtos:" + onlineVideoPlayStateDtos);
        // An empty result, meaning no state was saved for this lesson, gives null.
        if (onlineVideoPlayStateDtos != null && onlineVideoPlayStateDtos.size() > 0)
            return onlineVideoPlayStateDtos.get(0);
        return null;
    }

    /**
     * 获取当前视屏的播放状态
     *
     * @param path
     * @return
     */
    public OnlineVideoPlayStateDto findByPath(String path) {
        // The path is the primary key, so this returns that video's single row or null.
        return daoSession.getOnlineVideoPlayStateDtoDao().load(path);
    }


}
