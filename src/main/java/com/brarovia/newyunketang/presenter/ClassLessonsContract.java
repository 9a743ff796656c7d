/*
 * Pairs the presenter request for a page of class lessons in a category with view callbacks that
 * receive the loaded entity and then a completion signal.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ClassLessonsEntity;

public interface ClassLessonsContract {
    interface View{
        void showLoadClassLessons(ClassLessonsEntity entity);
        void loadClassLessonsComplete();
    }

    interface Presenter{
        void loadClassLessons(int page, String category);
    }
}
