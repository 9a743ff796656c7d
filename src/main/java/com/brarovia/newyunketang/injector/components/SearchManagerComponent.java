/*
 * Dagger component for SearchManagerActivity that combines NetComponent's exposed bindings with
 * the lesson-search and lesson-category modules.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.SearchLessonModule;
import com.brarovia.newyunketang.view.home.activity.SearchManagerActivity;

import dagger.Component;

/**
 * @see SearchManagerActivity
 **/
@Component(dependencies = NetComponent.class,
        modules = {SearchLessonModule.class, LessonCategoryModule.class})
public interface SearchManagerComponent {
    // Fills the activity's @Inject fields, so it must run before the activity uses them.
    void inject(SearchManagerActivity activity);
}
