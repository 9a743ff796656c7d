/*
 * The presenter loads a VIPExplainEntity with no arguments; the view shows it and separately
 * receives a completion call.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.VIPExplainEntity;

public interface VIPExplainContract {
    interface View {
        void showLoadVIPExplain(VIPExplainEntity vipExplainEntity);

        void loadVIPExplainComplete();
    }

    interface Presenter {
        void loadVIPExplain();
    }
}
