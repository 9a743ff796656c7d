/*
 * Injects ModifyPasswordActivity with ModifyPasswordModule bindings and NetComponent's exports;
 * the builder requires the NetComponent.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ModifyPasswordModule;
import com.brarovia.newyunketang.view.manage.activity.ModifyPasswordActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {ModifyPasswordModule.class})
public interface ModifyPasswordComponent {
    void inject(ModifyPasswordActivity activity);
}
