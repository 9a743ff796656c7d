/*
 * Dagger module whose single @Provides method exposes the WechatBindYKTAccountContract.View given
 * to the constructor, so a component built with it injects that same view wherever the type is
 * needed.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.WechatBindYKTAccountContract;

import dagger.Provides;

@dagger.Module
public class WechatBindYKTAccountModule {
    private WechatBindYKTAccountContract.View view;
    @Provides
    public WechatBindYKTAccountContract.View getView() {
        return view;
    }

    public WechatBindYKTAccountModule(WechatBindYKTAccountContract.View view) {
        this.view = view;
    }
}
