/*
 * Bridges WechatBindYKTAccountModule to Dagger's Factory interface: create builds a factory around
 * one module instance, and get() returns that module's view through the static getView. The
 * checkNotNull call there turns a null view into an immediate exception whose message cites the
 * non-@Nullable @Provides rule.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.WechatBindYKTAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WechatBindYKTAccountModule_GetViewFactory implements Factory<WechatBindYKTAccountContract.View> {
    private final WechatBindYKTAccountModule module;

    public WechatBindYKTAccountModule_GetViewFactory(WechatBindYKTAccountModule module) {
        this.module = module;
    }

    public WechatBindYKTAccountContract.View get() {
        return getView(this.module);
    }

    public static WechatBindYKTAccountModule_GetViewFactory create(WechatBindYKTAccountModule module) {
        return new WechatBindYKTAccountModule_GetViewFactory(module);
    }

    public static WechatBindYKTAccountContract.View getView(WechatBindYKTAccountModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
