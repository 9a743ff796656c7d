package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ModifyUserNameModule;
import com.brarovia.newyunketang.view.manage.activity.ModifyUserNameActivity;

import dagger.Component;

/**
 * The generated builder requires the module and a NetComponent before build() succeeds.
 */
@Component(dependencies = NetComponent.class, modules = {ModifyUserNameModule.class})
@Deprecated
public interface ModifyUserNameComponent {
    void inject(ModifyUserNameActivity modifyUserNameActivity);
}
