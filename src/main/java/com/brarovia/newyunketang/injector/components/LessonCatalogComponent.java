/*
 * Shares one catalog-and-video graph between a fragment and an activity, layered on NetComponent's
 * bindings.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LoadLessonCatalogModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.view.home.fragment.LessonCatalogFragment;
import com.brarovia.newyunketang.view.myLessons.activity.LessonCatalogActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {LoadLessonCatalogModule.class, VideoModule.class})
public interface LessonCatalogComponent {
    // The two overloads are resolved by the argument's compile-time type, which decides whose
    // members get filled.
    void inject(LessonCatalogFragment lessonCatalogFragment);

    void inject(LessonCatalogActivity lessonCatalogActivity);
}
