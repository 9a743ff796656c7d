package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ModifyUserNameModule;

import dagger.Component;

/**
 * The generated builder still requires a NetComponent before build() succeeds.
 */
@Component(dependencies = NetComponent.class, modules = {ModifyUserNameModule.class})
@Deprecated
public interface ModifyUserNameComponent {
}
