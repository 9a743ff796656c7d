/*
 * Declares loading the question-and-answer data for a given id, with one view callback for the
 * data and one for the end of loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.QAEntity;

public interface QuestionContract {
    interface Presenter {
        /**
         * 加载课程问答信息
         *
         * @param id 问答id
         */
        void loadQuestion(String id);
    }

    interface View {
        void showLoadQuestion(QAEntity entity);

        void showLoadQuestionComplete();
    }
}
