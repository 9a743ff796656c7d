/*
 * Pairs a password change screen with its presenter: the old and new passwords go in, and a
 * BaseEntity result plus a completion signal come back.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface ModifyPasswordContract {

    interface Presenter {
        void modifyPassword(String oldPwd, String newPwd);
    }

    interface View {
        void showModifyPassword(BaseEntity baseEntity);
        void modifyPasswordComplete();
    }
}
