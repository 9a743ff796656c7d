/*
 * Defines view and presenter callbacks for sending a study record: lesson id, start time, lesson
 * type and study time.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;

public interface SyncStudyRecordContract {
    interface View{
        void showStudyRecord();
        void sendStudyRecordCompete();
    }
    interface Presenter{
        void sendStudyRecord(int id, long startTime, LessonType type, long studyTime);
    }
}
