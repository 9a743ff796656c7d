/*
 * Builds the graph for the fragment that binds an existing account, combining four modules with
 * NetComponent's exported bindings.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.AboutSchoolModule;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.WechatBindYKTAccountModule;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchWechatBindYKTAccountFragment;

import dagger.Component;

/**
 * AboutSchoolModule, CheckVIPModule and HighCustomModule repeat the login component's set, so both
 * flows see the same kinds of dependencies.
 */
@Component(dependencies = NetComponent.class, modules = {WechatBindYKTAccountModule.class, AboutSchoolModule.class, CheckVIPModule.class, HighCustomModule.class})
public interface LaunchWechatBindYKTAccountComponent {
    void inject(LaunchWechatBindYKTAccountFragment launchWechatBindYKTAccountFragment);
}
