/*
 * Declares a paged comment loader for one resource and lesson type, plus the view's data and
 * completion callbacks.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.LessonCommentEntity;

public interface LessonCommentContract {
    public interface View {

        void showLessonComment(LessonCommentEntity data);

        void loadLessonCommentComplete();
    }

    public interface Presenter {

        void loadLessonComment(int resId, LessonType type, int page);
    }
}
