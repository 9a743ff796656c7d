/*
 * Declares a Dagger component that injects a DownloadService from VideoModule, QuestionModule and
 * the NetComponent dependency.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.QuestionModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.service.DownloadService;

import dagger.Component;

@Component(modules = {
        VideoModule.class,
        QuestionModule.class
        },
        dependencies = NetComponent.class)
public interface DownloadComponent {
    void inject(DownloadService downloadService);
}
