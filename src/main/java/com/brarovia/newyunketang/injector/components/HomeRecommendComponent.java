/*
 * Builds the recommendation fragment's graph from three modules on top of NetComponent's exported
 * bindings.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.HomeRecommendModule;
import com.brarovia.newyunketang.injector.modules.LessonInfoModule;
import com.brarovia.newyunketang.injector.modules.LoadBannerModule;
import com.brarovia.newyunketang.view.home.fragment.RecommendLessonFragment;

import dagger.Component;

/**
 * None of these modules may bind the same unqualified type as another or as NetComponent, or
 * Dagger rejects the component.
 */
@Component(dependencies = NetComponent.class, modules = {LoadBannerModule.class, LessonInfoModule.class, HomeRecommendModule.class})
public interface HomeRecommendComponent {
    void inject(RecommendLessonFragment recommendLessonFragment);
}
