/*
 * Dagger component for WIFIImportActivity, built on NetComponent with only VideoModule added.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.view.home.activity.WIFIImportActivity;

import dagger.Component;

/**
 * @see com.brarovia.newyunketang.view.home.activity.WIFIImportActivity
 **/
@Component(dependencies = NetComponent.class, modules = VideoModule.class)
public interface WIFIImportComponent {
    void inject(WIFIImportActivity activity);
}
