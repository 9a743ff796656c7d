/*
 * Pairs a rename screen with its presenter: a new name goes in, and a BaseEntity reply and a
 * completion signal come back to the view.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface ModifyUserNameContract {

    interface Presenter {
        void modifyUserName(String name);
    }

    interface View {
        void showModifyUserName(BaseEntity baseEntity);
        void modifyUserNameComplete();
    }
}
