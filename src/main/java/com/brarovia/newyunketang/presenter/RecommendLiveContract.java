/*
 * Declares loading the recommended live courses, which takes no arguments, together with the view
 * callbacks for the returned entity and for the end of that load.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.RecommendLiveEntity;

/**
 * 获取推荐直播课程
 */

public interface RecommendLiveContract {

    interface Presenter {
        /**
         * 加载推荐课程
         */
        void loadRecommendLive();
    }

    interface View {
        void showRecommendLive(RecommendLiveEntity liveEntity);

        /**
         * 直播获取完成
         */
        void loadRecommendLiveComplete();
    }
}
