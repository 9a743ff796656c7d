/*
 * Defines the view and presenter for posting a lesson comment made of a lesson id, lesson type,
 * remark text and grade.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.SendLessonCommentEntity;

public interface SendLessonCommentContract {
    interface View{
        void showSendLessonComment(SendLessonCommentEntity entity);
        void sendLessonCommentComplete();
    }

    interface Presenter{
        void sendLessonComment(int lessonId, LessonType type, String remark, int lessonGrade);
    }
}
