/*
 * Declares the lesson-category loader, keyed by a category id, and the view's data and completion
 * callbacks.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;

public interface LessonCategoryContract {
    public interface View{


        void showLoadLessonCategory(LessonCategoryEntity data);

        void loadLessonCategoryComplete();
    }
    public interface Presenter{

        void loadLessonCategory(long catetoryId);
    }
}
