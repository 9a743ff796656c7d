/*
 * Supplies EnterSchoolActivity's injected members from SchoolAuthModule plus NetComponent's
 * exports; the builder needs a NetComponent instance.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.view.user.login.activity.EnterSchoolActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = SchoolAuthModule.class)
public interface EnterSchoolComponent {
    void inject(EnterSchoolActivity enterSchoolActivity);
}
