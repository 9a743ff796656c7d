/*
 * Injects DownloadActivity with VideoModule bindings and NetComponent's exports; build() fails
 * without the NetComponent.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.view.myLessons.activity.DownloadActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = VideoModule.class)
public interface MyDownloadComponent {

    void inject(DownloadActivity downloadActivity);
}
