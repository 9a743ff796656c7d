/*
 * Injects MessageFragment with MessageModule bindings and NetComponent's exports.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.MessageModule;
import com.brarovia.newyunketang.view.home.fragment.MessageFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MessageModule.class})
public interface MessageComponent {
    void inject(MessageFragment messageFragment);
}
