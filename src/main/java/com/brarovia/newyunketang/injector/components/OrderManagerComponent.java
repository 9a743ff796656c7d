/*
 * Injects OrderManagerActivity with OrderModule bindings and NetComponent's exports; build() fails
 * without the NetComponent.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.OrderModule;
import com.brarovia.newyunketang.view.manage.activity.OrderManagerActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {OrderModule.class})
public interface OrderManagerComponent {
    void inject(OrderManagerActivity orderManagerActivity);
}
