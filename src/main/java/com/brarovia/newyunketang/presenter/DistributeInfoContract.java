/*
 * Interfaces linking a screen that shows distribution info for an id to the presenter that loads
 * it, plus a callback marking the end of the request.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.DistributeEntity;

public interface DistributeInfoContract {
    interface View {
        //视觉层
        void showDistributeInfo(DistributeEntity distributeEntity);
        //请求结束
        void loadDistributeInfoComplete();
    }

    interface  Presenter {
        //数据层
        void loadDistributeInfo(long id);
    }
}
