/*
 * Declares a Dagger component that injects a DiscoverDetailActivity, drawing its bindings from
 * five modules plus NetComponent as a dependency component.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CollectLessonModule;
import com.brarovia.newyunketang.injector.modules.LoadLessonCatalogModule;
import com.brarovia.newyunketang.injector.modules.QuestionModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.injector.modules.WatermarkModule;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;

import dagger.Component;

@Component(modules = {
        CollectLessonModule.class,
        LoadLessonCatalogModule.class,
        VideoModule.class,
        WatermarkModule.class,
        QuestionModule.class},
        dependencies = NetComponent.class)
public interface DiscoverDetailComponent {
    // The activity's injectable members are filled from the listed modules and NetComponent.
    void inject(DiscoverDetailActivity activity);
}
