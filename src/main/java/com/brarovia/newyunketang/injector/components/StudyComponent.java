/*
 * Dagger component for StudyActivity, built on NetComponent with the video and lesson-info modules
 * added.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonInfoModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.view.manage.activity.StudyActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class,
        modules = {VideoModule.class, LessonInfoModule.class})
public interface StudyComponent {
    // Fills the activity's @Inject fields; run it before they are read.
    void inject(StudyActivity activity);
}
