/*
 * Injects LiveProgramTableFragment with LiveVideoModule and ReplayUrlModule bindings plus
 * NetComponent's exports; a missing binding fails compilation.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LiveVideoModule;
import com.brarovia.newyunketang.injector.modules.ReplayUrlModule;
import com.brarovia.newyunketang.view.live.fragment.LiveProgramTableFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {LiveVideoModule.class, ReplayUrlModule.class})
public interface LiveProgramTableComponent {
    void inject(LiveProgramTableFragment liveProgramTableFragment);
}
