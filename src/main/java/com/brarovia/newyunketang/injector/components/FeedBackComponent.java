/*
 * Injects FeedBackActivity from FeedBackModule and NetComponent's exported bindings; build() fails
 * if no NetComponent was set.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.FeedBackModule;
import com.brarovia.newyunketang.view.manage.activity.FeedBackActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = FeedBackModule.class)
public interface FeedBackComponent {
    void inject(FeedBackActivity feedBackActivity);
}
