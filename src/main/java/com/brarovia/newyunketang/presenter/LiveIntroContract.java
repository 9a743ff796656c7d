/*
 * Declares the live-intro loader for an int live id and the view's data and completion callbacks.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LiveIntroEntity;

public interface LiveIntroContract {

    public interface View {


        void showLoadLiveIntro(LiveIntroEntity data);

        void loadLiveIntroComplete();
    }

    public interface Presenter {

        void loadLiveIntro(int liveId);

    }
}
