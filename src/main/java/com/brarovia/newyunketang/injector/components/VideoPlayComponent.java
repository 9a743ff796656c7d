/*
 * Dagger component for VideoPlayActivity that merges NetComponent's bindings with the watermark,
 * question and video modules.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.QuestionModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.injector.modules.WatermarkModule;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;

import dagger.Component;

/**
 * @see VideoPlayActivity
 **/
@Component(dependencies = NetComponent.class,
        modules = {WatermarkModule.class, QuestionModule.class, VideoModule.class})
public interface VideoPlayComponent {
    // Fills the activity's @Inject fields; anything they need outside these three modules must be
    // exposed by NetComponent.
    void inject(VideoPlayActivity activity);
}
