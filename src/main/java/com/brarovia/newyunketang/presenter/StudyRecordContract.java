/*
 * Defines the view and presenter for paged study record lessons, where isRefresh travels from the
 * request through to the displayed result.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.CollectEntity;

public interface StudyRecordContract {
    interface View{
        void showLoadStudyRecordLessons(CollectEntity entity, boolean isRefresh);
        void loadStudyRecordLessonsComplete();
    }
    interface Presenter{
        void loadStudyRecordLessons(LessonType type,int page,boolean isRefresh);
    }
}
