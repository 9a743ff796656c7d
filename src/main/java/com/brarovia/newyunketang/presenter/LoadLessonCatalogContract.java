/*
 * Pairs the presenter that loads a course's lesson catalog using a token with the view that gets
 * the catalog and then a completion signal.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;

public interface LoadLessonCatalogContract {

    interface Presenter {
        public void loadLessonCatalog(int courseId, String token);
    }

    interface View {
        public void showLoadLessonCatalog(LessonCatalogEntity lessonCatalogEntity);

        public void loadLessonCatalogComplete();

    }
}
