/*
 * Declares the roles for loading a chapter's videos. The first-chapter and last-chapter flags
 * given to the presenter come back unchanged with the result, so the view can act on them.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;

public interface RecordLessonVideoContract {

    interface Presenter{

        void loadRecordLessonVideo(int lessonId,int chapterId,boolean isFirstChapter,boolean isLastChapter);

    }

    interface View{

        void showRecordLessonVideo(RecordLessonVideoEntity entity,boolean isFirstChapter,boolean isLastChapter);

        void loadRecordLessonVideoCompete();
    }
}
