/*
 * Builds the live-lesson fragment's graph from three modules plus NetComponent.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonDetailIntroModule;
import com.brarovia.newyunketang.injector.modules.LivePlayBackModule;
import com.brarovia.newyunketang.injector.modules.LivesModule;
import com.brarovia.newyunketang.view.home.fragment.LiveLessonFragment;

import dagger.Component;

/**
 * LessonDetailIntroModule also backs the lesson detail components, so the same provider
 * definitions are reused here in a separate graph.
 */
@Component(dependencies = NetComponent.class, modules = {LivesModule.class, LivePlayBackModule.class, LessonDetailIntroModule.class})
public interface LiveLessonsComponent {
  void inject(LiveLessonFragment liveLessonFragment);

}
