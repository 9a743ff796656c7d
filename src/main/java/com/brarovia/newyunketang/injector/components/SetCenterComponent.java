/*
 * Dagger component for SetCenterFragment, built on NetComponent with CollectModule. It is marked
 * @Deprecated, so any use draws a compiler warning.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CollectModule;
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment;

import dagger.Component;

/**
 * @see SetCenterFragment
 **/
@Deprecated
@Component(dependencies = NetComponent.class,
        modules = CollectModule.class)
public interface SetCenterComponent {
    void inject(SetCenterFragment fragment);
}
