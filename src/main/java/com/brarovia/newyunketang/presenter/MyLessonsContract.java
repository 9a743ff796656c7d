/*
 * Pairs a screen listing the user's own lessons with its presenter: the lesson type and page
 * choose what to load, and the refresh flag returns with the result so the view can replace or
 * extend its list.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;

public interface MyLessonsContract {

    interface Presenter {
        void loadMyLessons(LessonType type, int page, boolean isRefresh);
    }

    interface View {
        void showMyLessons(MyLessonsEntity myLessonsEntity, boolean isRefresh);
        void loadMyLessonsComplete();
    }
}
