/*
 * Keeps the list of recently viewed lessons in the ViewLessonDto table. Saving a view with insert
 * replaces any row with the same primary key, and loadViewLesson reads the list back newest first.
 * findAll returns the same rows with no filter or ordering. setDaoSession must be called on the
 * singleton before use.
 */
package com.brarovia.video.dao;

import com.brarovia.newyunketang.base.IBaseDB;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.ViewLessonDto;
import com.brarovia.video.dto.ViewLessonDtoDao;

import java.util.Collection;
import java.util.List;

/**
 * des:最近浏览课程dao层
 */

public class ViewLessonDao implements IBaseDB<ViewLessonDto>{
    private DaoSession daoSession;
    private static ViewLessonDao instance = null;

    public static ViewLessonDao getInstance() {
        if (instance == null) {
            instance = new ViewLessonDao();
        }
        return instance;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    public void insert(ViewLessonDto object) {
        daoSession.insertOrReplace(object);
    }

    @Override
    public void insertAll(Collection<ViewLessonDto> collection) {
        daoSession.getViewLessonDtoDao().insertOrReplaceInTx(collection);
    }

    @Override
    public void delete(ViewLessonDto object) {
        daoSession.delete(object);
    }

    @Override
    public void update(ViewLessonDto object) {
        daoSession.update(object);
    }

    @Override
    public List<ViewLessonDto> findAll() {
        return daoSession.loadAll(ViewLessonDto.class);
    }

    /**
     * 加载所有的浏览记录
     * @return
     */
    public List<ViewLessonDto> loadViewLesson(){
        // Rows with a null LessonId are skipped, and orderDesc on Time puts the latest view first.
        // For example, Times 10, 30 and 20 come back as 30, 20, 10.
        return daoSession.queryBuilder(ViewLessonDto.class)
                .where(ViewLessonDtoDao.Properties.LessonId.isNotNull())
                .orderDesc(ViewLessonDtoDao.Properties.Time)
                .list();
    }
}
