/*
 * Declares the paired presenter and view roles for loading a recorded lesson's chapters by lesson
 * id, with a data callback and a completion callback.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;

public interface RecordLessonChapterContract {

    interface Presenter{

        void loadRecordLessonChapter(int lessonId);

    }

    interface View{

        void showRecordLessonChapter(RecordLessonChapterEntity entity);

        void loadRecordLessonChapterComplete();
    }
}
