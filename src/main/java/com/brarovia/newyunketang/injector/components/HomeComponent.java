/*
 * Injects HomeFragment from SchoolNoticeModule and NetComponent's exports; inject must run before
 * any injected field is read.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.SchoolNoticeModule;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {SchoolNoticeModule.class})
public interface HomeComponent {
    void inject(HomeFragment homeFragment);
}
