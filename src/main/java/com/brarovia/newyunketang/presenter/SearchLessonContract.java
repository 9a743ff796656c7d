/*
 * Declares the lesson search roles: two presenter entry points that differ only in whether the
 * category is an Integer or a String. Both are answered through the same pair of view callbacks.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.enums.SortType;
import com.brarovia.newyunketang.model.entity.SearchLessonEntity;

public interface SearchLessonContract {

    interface Presenter{

        void loadSearchLessons(Integer cate, String title, LessonType lessonType, SortType sortType,int page);

        void loadCustomSearchLessons(String cate, String title, LessonType lessonType, SortType sortType, int page);
    }

    interface View{

        void showSearchLessons(SearchLessonEntity entity);
        void loadSearchLessonsComplete();
    }

}
