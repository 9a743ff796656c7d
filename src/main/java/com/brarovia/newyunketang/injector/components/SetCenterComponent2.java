/*
 * Dagger component for SetCenterFragment2 that merges NetComponent's bindings with four modules:
 * CheckVIP, DistributeInfo, ProfileMenus and UserBaseInfo.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.DistributeInfoModule;
import com.brarovia.newyunketang.injector.modules.ProfileMenusModule;
import com.brarovia.newyunketang.injector.modules.UserBaseInfoModule;
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2;

import dagger.Component;

/**
 * @see SetCenterFragment2
 **/
@Component(dependencies = NetComponent.class,
        modules = {CheckVIPModule.class, DistributeInfoModule.class, ProfileMenusModule.class, UserBaseInfoModule.class})
public interface SetCenterComponent2 {
    // Fills the fragment's @Inject fields; every type they need must come from one of the four
    // modules or from NetComponent's provision methods.
    void inject(SetCenterFragment2 fragment);
}
