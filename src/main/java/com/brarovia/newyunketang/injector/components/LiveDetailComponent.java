/*
 * Injects LiveDetailFragment with LiveIntroModule bindings and NetComponent's exports.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LiveIntroModule;
import com.brarovia.newyunketang.view.live.fragment.LiveDetailFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = LiveIntroModule.class)
public interface LiveDetailComponent {
  void inject(LiveDetailFragment liveDetailFragment);
}
