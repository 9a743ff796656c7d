/*
 * Dagger component that injects SyncDataService, combining NetComponent with the video and
 * study-record sync modules.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.SyncStudyRecordModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.service.SyncDataService;

import dagger.Component;

/**
 * @see SyncDataService
 **/
@Component(dependencies = NetComponent.class, modules = {VideoModule.class, SyncStudyRecordModule.class})
public interface SyncDataComponent {
    // Fills the service's @Inject fields, so it must run before the service reads them.
    void inject(SyncDataService service);
}
