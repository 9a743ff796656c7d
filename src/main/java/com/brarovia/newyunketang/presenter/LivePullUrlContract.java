/*
 * Pairs the presenter that requests a live stream's pull URL by live id and course id with the
 * view that gets the result and then a completion signal.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;

public interface LivePullUrlContract {

    interface Presenter {
        public void loadLivePullUrl(int liveId, String courseId);
    }

    interface View {
        public void showLivePullUrl(LivePullUrlEntity livePullUrlEntity);

        public void loadLivePullUrlComplete();

    }
}
