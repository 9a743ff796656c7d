/*
 * Builds the graph for the fragment that creates a new account, drawing on six modules plus
 * NetComponent; it is the widest module set among the launch components.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.AboutSchoolModule;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.RegisterModule;
import com.brarovia.newyunketang.injector.modules.SMSCodeModule;
import com.brarovia.newyunketang.injector.modules.UserModule;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchWechatCreateYKTAccountFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {SMSCodeModule.class, RegisterModule.class, AboutSchoolModule.class, UserModule.class, CheckVIPModule.class, HighCustomModule.class})
public interface LaunchWechatCreateYKTAccountComponent {
    void inject(LaunchWechatCreateYKTAccountFragment launchWechatCreateYKTAccountFragment);
}
