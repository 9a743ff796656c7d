/*
 * Stores lessons built from imported videos and, on read, joins each lesson with its LocalVideoDto
 * rows. findAll loads every lesson, then runs one more query per lesson, so n lessons cost n+1
 * queries. findLessonById builds on findAll and pays the same cost. setDaoSession must run on the
 * singleton before any data method.
 */
package com.brarovia.video.dao;

import com.brarovia.newyunketang.base.IBaseDB;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.LocalVideoDtoDao;

import java.util.Collection;
import java.util.List;

/**
 * des:导入视屏的lesson表操作
 */

public class LocalLessonDao implements IBaseDB<LocalLessonDto> {
    private DaoSession daoSession;
    private static LocalLessonDao instance = null;

    public static LocalLessonDao getInstance() {
        if (instance == null) {
            instance = new LocalLessonDao();
        }
        return instance;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public void insert(LocalLessonDto object) {
        daoSession.insertOrReplace(object);
    }

    @Override
    public void insertAll(Collection<LocalLessonDto> collection) {
        daoSession.getLocalLessonDtoDao().insertOrReplaceInTx(collection);
    }

    @Override
    public void delete(LocalLessonDto object) {
        daoSession.delete(object);
    }

    public void deleteById(long id) {
        // This deletes by primary key, the id that findAll matches against FileSign, and not by
        // the lessonId field used by findLessonById.
        daoSession.getLocalLessonDtoDao().deleteByKey(id);
    }

    public void deleteAll() {
        daoSession.getLocalLessonDtoDao().deleteAll();
    }

    @Override
    public void update(LocalLessonDto object) {
        daoSession.update(object);
    }

    @Override
    public List<LocalLessonDto> findAll() {
        List<LocalLessonDto> localLessonDtos = daoSession.loadAll(LocalLessonDto.class);

        // 根据课程信息 获取相应的本地视屏集合
        for (LocalLessonDto localLessonDto : localLessonDtos) {
            // The lesson's primary key is matched against the FileSign column of the video table.
            // For example, a lesson with id 3 collects every video whose FileSign is 3.
            long fildesign = localLessonDto.getId();

            // The videos are sorted by VideoName ascending before they are attached to the lesson.
            List<LocalVideoDto> localVideoDtos = daoSession.getLocalVideoDtoDao()
                    .queryBuilder().where(LocalVideoDtoDao.Properties.FileSign.eq(fildesign))
                    .orderAsc(LocalVideoDtoDao.Properties.VideoName)
                    .list();
            if (localVideoDtos != null)
                localLessonDto.setLocalVideoInfos(localVideoDtos);
        }

        return localLessonDtos;
    }

    /**
     * 通过课程id 来查询相应的本地课程
     *
     * @param lessonId
     * @return
     */
    public LocalLessonDto findLessonById(int lessonId) {
        // Scans the joined list in memory and returns the first lesson whose lessonId equals the
        // argument. For example, with lessonIds 5 and 7 stored, asking for 7 returns the second
        // lesson and asking for 9 returns null.
        List<LocalLessonDto> localLessonDtos = findAll();

        if (localLessonDtos != null && localLessonDtos.size() > 0) {
            for (LocalLessonDto localLessonDto :
                    localLessonDtos) {
                if (lessonId == localLessonDto.getLessonId())
                    return localLessonDto;
            }
        }
        return null;
    }
}
