package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.SimpleEntity;

/**
 * 购买免费课程订单
 */

public interface PayFreeOrderContract {
    interface Presenter {
        /**
         * 免费课程付款
         *  @param id 课程ID
         * @param type 课程类型
         * @param token 用户token
         */
        void payFreeOrder(int id, LessonType type, String token);
    }

    /**
     * On failure only payFreeOrderComplete is called. showPayFreeOrder is reached only when the
     * server replies.
     */
    interface View {
        void payFreeOrderComplete();

        void showPayFreeOrder(SimpleEntity entity);
    }
}
