/*
 * Pairs a screen that needs a message URL with its presenter: the load takes no input, and the
 * view receives the URL entity and a completion call.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.MessageUrlEntity;

public interface MessageUrlContract {

    interface Presenter {
        void loadMessageUrl();
    }

    interface View {
        void showMessageUrl(MessageUrlEntity messageUrlEntity);
        void loadMessageUrlComplete();
    }
}
