/*
 * Interfaces for the question-bank screen: the presenter loads exam data with no parameters, and
 * the view shows it and is told when loading ends.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ExamEntity;

/**
 * 题库（答题）页契约类（第三层）
 */

public interface ExamContract {
    interface View {
        //视觉层
        void showLoadExam(ExamEntity examEntity);
        //请求结束
        void loadExamComplete();
    }

    interface  Presenter {
        //数据层
        void loadExam();
    }
}
