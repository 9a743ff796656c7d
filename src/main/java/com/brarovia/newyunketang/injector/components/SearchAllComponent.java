/*
 * Dagger component that serves SearchAllActivity, joining NetComponent's bindings with the
 * lesson-category, lesson-search and lesson-detail-intro modules.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.LessonDetailIntroModule;
import com.brarovia.newyunketang.injector.modules.SearchLessonModule;
import com.brarovia.newyunketang.view.home.activity.SearchAllActivity;

import dagger.Component;

/**
 * @see SearchAllActivity
 **/
@Component(dependencies = NetComponent.class,
        modules = {LessonCategoryModule.class, SearchLessonModule.class, LessonDetailIntroModule.class})
public interface SearchAllComponent {
    // Fills the activity's @Inject fields from this graph; call it before those fields are read,
    // or they stay null.
    void inject(SearchAllActivity activity);
}
