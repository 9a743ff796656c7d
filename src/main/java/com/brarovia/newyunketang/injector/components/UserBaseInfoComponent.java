/*
 * Dagger component that draws on NetComponent plus UserBaseInfoModule and injects into a
 * SetCenterComponent2 instance.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.UserBaseInfoModule;

import dagger.Component;

@Component(dependencies = NetComponent.class,
        modules = UserBaseInfoModule.class)
public interface UserBaseInfoComponent {
    /**
     * Performs members-injection on the given object from this graph.
     */
    void inject(SetCenterComponent2 component);
}
