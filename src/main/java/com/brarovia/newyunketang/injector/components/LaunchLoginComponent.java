/*
 * Builds the login fragment's graph from five modules and NetComponent, then fills the fragment's
 * injected members in one call.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.AboutSchoolModule;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.LoginModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragment;

import dagger.Component;

/**
 * Several of these modules also appear in other launch components; each component is built
 * separately and holds its own module instances, so state kept in them is not shared.
 */
@Component(dependencies = NetComponent.class, modules = {LoginModule.class, AboutSchoolModule.class, CheckVIPModule.class, SchoolAuthModule.class, HighCustomModule.class})
public interface LaunchLoginComponent {
    void inject(LaunchLoginFragment launchLoginFragment);
}
