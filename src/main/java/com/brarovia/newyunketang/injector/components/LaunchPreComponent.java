/*
 * Injects SplashActivity with SchoolAuthModule and HighCustomModule bindings on top of
 * NetComponent's exports; the NetComponent must be supplied before build().
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.view.user.login.activity.SplashActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {SchoolAuthModule.class, HighCustomModule.class})
public interface LaunchPreComponent {
    void inject(SplashActivity splashActivity);
}
