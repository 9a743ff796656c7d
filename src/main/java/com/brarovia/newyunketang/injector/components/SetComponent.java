/*
 * Dagger component for SetActivity that combines NetComponent with the version-check, school-auth
 * and DestroyUser modules.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CheckVersionModule;
import com.brarovia.newyunketang.injector.modules.DestroyUserModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.view.manage.activity.SetActivity;

import dagger.Component;

/**
 * @see SetActivity
 **/
@Component(dependencies = NetComponent.class,
        modules = {CheckVersionModule.class, SchoolAuthModule.class, DestroyUserModule.class})
public interface SetComponent {
    // Fills the activity's @Inject fields; call it before the activity touches them, or they
    // remain null.
    void inject(SetActivity activity);
}
