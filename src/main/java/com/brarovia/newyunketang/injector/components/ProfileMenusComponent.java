/*
 * Injects a same-package SetCenterComponent2 instance with ProfileMenusModule bindings plus
 * NetComponent's exports.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ProfileMenusModule;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = ProfileMenusModule.class)
public interface ProfileMenusComponent {
    void inject(SetCenterComponent2 setCenterComponent);
}
