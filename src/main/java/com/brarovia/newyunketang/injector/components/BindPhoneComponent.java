/*
 * Declares one injector that serves both LaunchBindPhoneFragment and BindPhoneActivity. It
 * combines SMSCodeModule and BindPhoneModule with the NetComponent dependency, so both screens
 * draw on the same two modules.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.BindPhoneModule;
import com.brarovia.newyunketang.injector.modules.SMSCodeModule;
import com.brarovia.newyunketang.view.manage.activity.BindPhoneActivity;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchBindPhoneFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {SMSCodeModule.class, BindPhoneModule.class})
public interface BindPhoneComponent {

    void inject(LaunchBindPhoneFragment launchBindPhoneFragment);

    void inject(BindPhoneActivity bindPhoneActivity);

}
