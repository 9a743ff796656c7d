/*
 * Pairs a message list screen with its presenter: messages load for a course and topic, and the
 * refresh flag is handed back to the view with the result.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.MessageEntity;

public interface MessageContract {

    interface Presenter {
        void loadMessage(int courseId, int topicId, boolean isRefresh);
    }

    interface View {
        void showLoadMessage(MessageEntity messages, boolean isRefresh);
        void loadMessageCompete();
    }
}
