/*
 * Declares the lesson-info loader, keyed by an int lesson id, with the view's data and completion
 * callbacks.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LessonInfoEntity;

public interface LessonInfoContract {
    public interface View {

        void showLoadLessonInfo(LessonInfoEntity data);

        void loadLessonInfoComplete();
    }

    public interface Presenter {

        void loadLessonInfo(int lessonId);
    }
}
