/*
 * Builds the live activity's graph from four modules on top of NetComponent's exported bindings.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CheckLiveAuthModel;
import com.brarovia.newyunketang.injector.modules.CollectLessonModule;
import com.brarovia.newyunketang.injector.modules.LivePullUrlModule;
import com.brarovia.newyunketang.injector.modules.PayFreeOrderModule;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;

import dagger.Component;

/**
 * CheckLiveAuthModel is listed as a module and must carry the Dagger module annotation for this
 * declaration to compile.
 */
@Component(dependencies = NetComponent.class, modules = {LivePullUrlModule.class, CheckLiveAuthModel.class, CollectLessonModule.class, PayFreeOrderModule.class})
public interface LiveComponent {
  void inject(LiveActivity liveActivity);
}
