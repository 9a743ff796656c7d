/*
 * Pairs a presenter that loads a ClassCategoryEntity2 by classCateId and position with a view
 * given the result and a completion call.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ClassCategoryEntity2;

public interface ClassLessonCategoryContract {
    interface View {
        void showClassLessonCategory(ClassCategoryEntity2 classLessonCategory);

        void loadClassLessonCategoryComplete();
    }

    interface Presenter {
        void loadClassLessonCategory(String classCateId, int position);
    }
}
