/*
 * Pairs the presenter that resolves replay data from a URL with the view that gets the result
 * along with the caller's title, and then a completion signal.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ReplayUrlEntity;

public interface LoadReplayUrlContract {

    interface Presenter {

        public void loadReplayUrl( String title,String url);
    }

    interface View {
        public void showReplayUrl( String title,ReplayUrlEntity replayUrlEntity);

        public void loadReplayUrlComplete();
    }
}
