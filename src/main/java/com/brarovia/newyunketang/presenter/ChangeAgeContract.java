/*
 * Pairs a presenter that submits a new integer age with a view that receives the response and a
 * completion call.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface ChangeAgeContract {
    interface View {
        void showChangeAge(BaseEntity changeAge, int age);

        void changeAgeComplete();
    }

    interface Presenter {
        void changeAge(int age);
    }
}
