/*
 * Declares the injector that fills a BindActiveCodeActivity's dependencies, drawing on
 * ActiveCodeModule and on the NetComponent it depends on.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ActiveCodeModule;
import com.brarovia.newyunketang.view.manage.activity.BindActiveCodeActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = ActiveCodeModule.class)
public interface BindActiveCodeComponent {

    void inject(BindActiveCodeActivity bindActiveCodeActivity);

}
