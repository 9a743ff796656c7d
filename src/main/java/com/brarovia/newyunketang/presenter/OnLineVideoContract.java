/*
 * Pairs the presenter call that loads one page of online videos with the two view callbacks it
 * triggers: the page data, then completion.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.OnLineVideoEntity;

/**
 * 获取当前在线录播
 */

public interface OnLineVideoContract {
    interface Presenter {
        void loadOnlineVideo(int page);
    }

    interface View {
        void showLoadOnlineVideo(OnLineVideoEntity entity);

        void loadOnLineVideoComplete();
    }
}
