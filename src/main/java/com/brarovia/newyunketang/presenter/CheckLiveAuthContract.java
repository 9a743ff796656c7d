/*
 * Pairs a presenter that requests a LiveAuthEntity for a virtualId with a view given that result,
 * a showToast flag and a completion call.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LiveAuthEntity;

public interface CheckLiveAuthContract {
    interface View {
        void showLiveAuth(LiveAuthEntity liveAuth, boolean showToast);

        void checkLiveAuthComplete();
    }

    interface Presenter {
        void checkLiveAuth(int virtualId, boolean showToast);
    }
}
