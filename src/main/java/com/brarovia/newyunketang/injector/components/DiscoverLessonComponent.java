/*
 * Declares a Dagger component that injects a DiscoverLessonFragment, drawing its bindings from six
 * modules and from NetComponent, which its implementation's builder must be given.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.DiscoverLessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.DiscoverLessonModule;
import com.brarovia.newyunketang.injector.modules.LessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.LessonInfoModule;
import com.brarovia.newyunketang.injector.modules.LoadBannerModule;
import com.brarovia.newyunketang.injector.modules.RecommendLiveModule;
import com.brarovia.newyunketang.view.home.fragment.DiscoverLessonFragment;

import dagger.Component;

@Component(modules = {
        DiscoverLessonModule.class,
        LoadBannerModule.class,
        LessonInfoModule.class,
        DiscoverLessonCategoryModule.class,
        LessonCategoryModule.class,
        RecommendLiveModule.class},
        dependencies = NetComponent.class)
public interface DiscoverLessonComponent {
    // The fragment's injectable members are filled from the listed modules and NetComponent.
    void inject(DiscoverLessonFragment fragment);
}
