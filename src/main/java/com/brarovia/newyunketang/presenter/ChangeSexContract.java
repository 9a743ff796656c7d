/*
 * Pairs a presenter that takes a selected list position with a view given the reply, that position
 * and a completion call.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface ChangeSexContract {
    interface View {
        void showChangeSex(BaseEntity changeSex, int selectSexPosition);

        void changeSexComplete();
    }

    interface Presenter {
        void changeSex(int selectSexPosition);
    }
}
