/*
 * Dagger component for LaunchSearchSchoolDetailActivity, drawing on NetComponent plus
 * SearchSchoolLikeNameModule.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.SearchSchoolLikeNameModule;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolDetailActivity;

import dagger.Component;

/**
 * @see LaunchSearchSchoolDetailActivity
 **/
@Component(dependencies = NetComponent.class,
        modules = SearchSchoolLikeNameModule.class)
public interface SearchSchoolDetailComponent {
    void inject(LaunchSearchSchoolDetailActivity activity);
}
