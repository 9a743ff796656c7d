/*
 * Builds the lesson detail activity's graph from seven modules on top of NetComponent, then fills
 * all of its injected members in one call.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CollectLessonModule;
import com.brarovia.newyunketang.injector.modules.LessonDetailIntroModule;
import com.brarovia.newyunketang.injector.modules.PayFreeOrderModule;
import com.brarovia.newyunketang.injector.modules.QuestionModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.injector.modules.WatermarkModule;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;

import dagger.Component;

/**
 * With seven modules, any type bound by two of them or also by NetComponent is a compile-time
 * duplicate-binding error, so check this list when adding a provider.
 */
@Component(dependencies = NetComponent.class, modules = {LessonDetailIntroModule.class, CollectLessonModule.class, VideoModule.class, SchoolAuthModule.class, WatermarkModule.class, QuestionModule.class, PayFreeOrderModule.class})
public interface LessonDetailComponent {
    void inject(LessonDetailActivity lessonDetailActivity);

}
