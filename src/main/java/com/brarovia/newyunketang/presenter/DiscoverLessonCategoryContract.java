/*
 * Pairs a parameterless category load with view callbacks for the RecordLessonEntity result and
 * for completion. The display callback name begins with a capital S.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.RecordLessonEntity;

public interface DiscoverLessonCategoryContract {
    interface View{
        void ShowLoadDiscoverLessonCategory(RecordLessonEntity entity);
        void loadDiscoverLessonCategoryComplete();
    }

    interface Presenter{
        void loadDiscoverLessonCategory();
    }
}
