/*
 * Declares the lesson-intro loader and its view callbacks. The caller's BaseLessonInfo is passed
 * in and handed back alongside the loaded intro, so the view receives both together.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;

public interface LessonDetailIntroContract {
    public interface View {


        void showLoadLessonDetailIntro(LessonDetailIntroEntity data,BaseLessonInfo selfLessonInfo);

        void loadLessonDetailIntroComplete();
    }

    public interface Presenter {
        void loadLessonDetailIntro(LessonType type,BaseLessonInfo selfLessonInfo);
    }
}
