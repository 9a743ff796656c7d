/*
 * Injects LivePlayActivity with LivePullUrlModule and WatermarkModule bindings over NetComponent;
 * build() requires the NetComponent.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LivePullUrlModule;
import com.brarovia.newyunketang.injector.modules.WatermarkModule;
import com.brarovia.newyunketang.view.live.activity.LivePlayActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {LivePullUrlModule.class, WatermarkModule.class})
public interface LivePlayComponent {
    void inject(LivePlayActivity livePlayActivity);
}
