/*
 * Pairs a saved lessons list with its presenter: a lesson type and page number select what is
 * loaded, and the refresh flag comes back with the result so the view knows whether to replace or
 * extend its list.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.CollectEntity;

public interface MyCollectLessonsContract {

    interface Presenter {
        void loadMyCollectLessons(LessonType type, int page, boolean isRefresh);
    }

    interface View {
        void showLoadMyCollectLessons(CollectEntity collectEntity, boolean isRefresh);
        void loadMyCollectLessonsComplete();
    }
}
