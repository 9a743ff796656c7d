/*
 * Marked deprecated; pairs a request that buys a free live course by id with the view callbacks
 * for the result and the request's end.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

/**
 * 描述: 购买免费直播课程（已废弃）
 */
@Deprecated
public interface BuyFreeLiveContract {
    /**
     * 显示购买免费直播
     */
    interface View {
        void showBuyFreeLive(BaseEntity entity);

        void buyFreeLiveComplete();
    }

    /**
     * 购买免费直播
     */
    interface Presenter {
        void buyFreeLive(int liveId);
    }

}
