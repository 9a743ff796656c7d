/*
 * Defines the view and presenter for paged HomeCustomEntity2 data, with isRefresh passed through
 * to both the result and completion callbacks.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.HomeCustomEntity2;

public interface SuperCustomInfoContract {
    interface View{
        void showSuperCustomInfo(HomeCustomEntity2 entity,boolean isRefresh);
        void loadSuperCustomInfoComplete(boolean isRefresh);
    }
    interface Presenter{
        void loadSuperCustomInfo(int page,boolean isRefresh);
    }
}
