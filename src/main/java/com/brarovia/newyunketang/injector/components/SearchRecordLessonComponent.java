/*
 * Dagger component for SearchRecordLessonActivity, built on NetComponent with only
 * LessonCategoryModule added.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonCategoryModule;
import com.brarovia.newyunketang.view.home.activity.SearchRecordLessonActivity;

import dagger.Component;

/**
 * @see SearchRecordLessonActivity
 **/
@Component(dependencies = NetComponent.class,
        modules = LessonCategoryModule.class)
public interface SearchRecordLessonComponent {
    void inject(SearchRecordLessonActivity activity);
}
