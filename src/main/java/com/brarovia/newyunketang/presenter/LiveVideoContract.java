/*
 * Pairs the presenter that loads a live session's videos with the view that gets them, along with
 * the caller's enterRoomId, and then a completion signal.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LiveVideosEntity;

public interface LiveVideoContract {

    interface Presenter
    {

        public void loadLiveVideos(Integer enterRoomId, int live_id);
    }

    interface View
    {

        void showLiveVideos(Integer enterRoomId, LiveVideosEntity liveVideosEntity);

        void loadLiveVideoComplete();

    }
}
