/*
 * One graph built from WatermarkModule and LivePullUrlModule over NetComponent serves nine
 * live-class activities, each with its own inject overload; only bindings from these two modules
 * and NetComponent reach them.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LivePullUrlModule;
import com.brarovia.newyunketang.injector.modules.WatermarkModule;
import com.brarovia.newyunketang.view.live.activity.ClassLiveActivity;
import com.brarovia.newyunketang.view.live.activity.InteractionActivity;
import com.brarovia.newyunketang.view.live.activity.LargeClassActivity;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity2;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;
import com.brarovia.newyunketang.view.live.activity.SmallClassActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {WatermarkModule.class, LivePullUrlModule.class})
public interface LivePPTComponent {
    // Dagger selects the overload by the argument's compile-time type, so call inject with the
    // concrete activity type, not a shared base class.
    void inject(ClassLiveActivity classLiveActivity);

    void inject(SmallClassActivity smallClassActivity);

    void inject(LargeClassActivity largeClassActivity);

    void inject(MultiFunctionLiveActivity multiFunctionLiveActivity);

    void inject(LivePPTActivity livePPTActivity);

    void inject(LivePPTActivity2 livePPTActivity2);

    void inject(MultiFunctionLiveRTMActivity multiFunctionLiveActivity);

    void inject(MultiFunctionLiveRTMActivity2 multiFunctionLiveActivity);

    void inject(InteractionActivity interactionActivity);
}
