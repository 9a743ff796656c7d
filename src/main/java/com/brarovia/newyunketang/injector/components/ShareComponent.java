/*
 * Dagger component that supplies ShareDialog's dependencies from NetComponent plus ShareUrlModule.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ShareUrlModule;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;

import dagger.Component;

/**
 * @see com.brarovia.newyunketang.widget.dialog.ShareDialog
 **/
@Component(dependencies = NetComponent.class, modules = ShareUrlModule.class)
public interface ShareComponent {
    void inject(ShareDialog dialog);
}
