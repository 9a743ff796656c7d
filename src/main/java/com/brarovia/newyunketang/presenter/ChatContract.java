/*
 * Pairs a presenter that loads chat info with a view given the ChatEntity and a completion call.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ChatEntity;

public interface ChatContract {
    interface View {
        void showChatInfo(ChatEntity chatEntity);

        void loadChatInfoComplete();
    }

    interface Presenter {
        void loadChatInfo();
    }
}
