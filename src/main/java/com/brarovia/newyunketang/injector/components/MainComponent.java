/*
 * Builds the main activity's graph from four modules plus NetComponent, then fills its injected
 * members in one call.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CheckVersionModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.MessageNumberModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.view.home.activity.MainActivity;

import dagger.Component;

/**
 * SchoolAuthModule and HighCustomModule also appear in the launch components; each built component
 * holds its own module instances.
 */
@Component(dependencies = NetComponent.class, modules = {CheckVersionModule.class, MessageNumberModule.class, HighCustomModule.class, SchoolAuthModule.class})
public interface MainComponent {
    void inject(MainActivity mainActivity);
}
