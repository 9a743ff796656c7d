/*
 * Defines the two interfaces a course-category screen and its presenter share: the presenter loads
 * one page of filtered lessons, and the view gets the result and then an end-of-request signal.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.SortType;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;

/**
 * 课程分类页约束类(第三层)
 */

public interface DiscoverLessonContract {
    interface View {
        //展示分类页
        void showLoadDiscoverLesson(RecordLessonEntity recordLessonEntity);
        //请求结束
        void loadDiscoverLessonComplete();
    }

    interface Presenter {
        //加载分类页
        void loadDiscoverLesson(int page,
                                SortType sortType,
                                Integer cateId,
                                String price,
                                String keyWord);

    }
}
