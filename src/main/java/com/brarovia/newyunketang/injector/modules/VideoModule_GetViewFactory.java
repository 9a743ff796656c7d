/*
 * Dagger factory for VideoContract.View: create wraps one VideoModule, and each get() delegates to
 * the static getView, which asks the module for its view and throws through
 * Preconditions.checkNotNull if that view is null.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.VideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoModule_GetViewFactory implements Factory<VideoContract.View> {
    private final VideoModule module;

    public VideoModule_GetViewFactory(VideoModule module) {
        this.module = module;
    }

    public VideoContract.View get() {
        return getView(this.module);
    }

    public static VideoModule_GetViewFactory create(VideoModule module) {
        return new VideoModule_GetViewFactory(module);
    }

    public static VideoContract.View getView(VideoModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
