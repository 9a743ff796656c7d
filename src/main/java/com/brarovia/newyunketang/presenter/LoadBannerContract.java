/*
 * Pairs the presenter that loads banner data with the view that gets it and then a completion
 * signal.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BannerEntity;

public interface LoadBannerContract {

    interface Presenter
    {
        public void loadBanner();
    }

    interface View
    {
        public void showLoadBanner(BannerEntity bannerEntity);

        public void loadBannerComplete();

    }
}
