/*
 * Gives the password-recovery fragment bindings from ForgotPasswordModule and SMSCodeModule plus
 * NetComponent's exports; a type bound twice among them is a compile-time duplicate-binding error.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ForgotPasswordModule;
import com.brarovia.newyunketang.injector.modules.SMSCodeModule;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchForgotPasswordFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {ForgotPasswordModule.class, SMSCodeModule.class})
public interface ForgotPasswordComponent {
    void inject(LaunchForgotPasswordFragment launchForgotPasswordFragment);
}
