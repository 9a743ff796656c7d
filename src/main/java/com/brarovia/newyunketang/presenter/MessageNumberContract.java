/*
 * Pairs a message count screen with its presenter: loading takes no arguments, and the view
 * receives the count entity followed by a completion signal.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.MessageNumberEntity;

public interface MessageNumberContract {

    interface Presenter {
        void loadMessageNumber();
    }

    interface View {
        void showMessageNumber(MessageNumberEntity messageNumberEntity);
        void loadMessageNumberComplete();
    }
}
