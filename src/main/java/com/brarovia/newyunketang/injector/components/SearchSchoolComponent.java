/*
 * Dagger component for LaunchSearchSchoolActivity, pairing NetComponent's bindings with the
 * school-auth and school-detail search modules.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.injector.modules.SearchSchoolDetailModule;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;

import dagger.Component;

/**
 * @see LaunchSearchSchoolActivity
 **/
@Component(dependencies = NetComponent.class,
        modules = {SchoolAuthModule.class, SearchSchoolDetailModule.class})
public interface SearchSchoolComponent {
    // Fills the activity's @Inject fields; anything they need beyond these two modules must be
    // exposed by NetComponent.
    void inject(LaunchSearchSchoolActivity activity);
}
