/*
 * Interfaces for the feedback screen: the presenter submits a title, content, type, contact and
 * file paths, and the view gets the server reply and an end signal.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 反馈界面的约束类
 */

public interface FeedBackContract {
    interface View {
        //视觉层
        void showFeedBack(BaseEntity baseEntity);
        //请求结束
        void feedBackComplete();
    }

    interface  Presenter {
        //逻辑层
        void feedback(String title, String content,
                               String type, String contact,ArrayList<String> fileList);
    }
}
