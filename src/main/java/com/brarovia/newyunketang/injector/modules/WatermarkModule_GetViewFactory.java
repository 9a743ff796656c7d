/*
 * Adapts WatermarkModule.getView() to Factory<WatermarkContract.View>: get() forwards to the
 * static getView, which can also be called directly and throws a NullPointerException from
 * Preconditions.checkNotNull when the module holds a null view.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.WatermarkContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatermarkModule_GetViewFactory implements Factory<WatermarkContract.View> {
    private final WatermarkModule module;

    public WatermarkModule_GetViewFactory(WatermarkModule module) {
        this.module = module;
    }

    public WatermarkContract.View get() {
        return getView(this.module);
    }

    public static WatermarkModule_GetViewFactory create(WatermarkModule module) {
        return new WatermarkModule_GetViewFactory(module);
    }

    public static WatermarkContract.View getView(WatermarkModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
