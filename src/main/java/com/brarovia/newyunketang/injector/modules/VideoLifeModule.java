/*
 * Holds the VideoLifeContract.View given at construction and returns that same reference from
 * getView; nothing here checks it for null.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.VideoLifeContract;

@Deprecated
public class VideoLifeModule {
    private VideoLifeContract.View view;

    public VideoLifeModule(VideoLifeContract.View view) {
        this.view = view;
    }

    public VideoLifeContract.View getView() {
        return view;
    }
}
