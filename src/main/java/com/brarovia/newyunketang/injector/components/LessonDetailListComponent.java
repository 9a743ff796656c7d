/*
 * Builds the lesson list fragment's graph from seven modules covering chapters, recorded videos,
 * categories, live sessions and replay URLs, all layered on NetComponent.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ClassLessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.LivePullUrlModule;
import com.brarovia.newyunketang.injector.modules.LiveVideoModule;
import com.brarovia.newyunketang.injector.modules.LivesModule;
import com.brarovia.newyunketang.injector.modules.RecordLessonChapterModule;
import com.brarovia.newyunketang.injector.modules.RecordLessonVideoModule;
import com.brarovia.newyunketang.injector.modules.ReplayUrlModule;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {RecordLessonChapterModule.class, RecordLessonVideoModule.class, ClassLessonCategoryModule.class, LiveVideoModule.class, LivesModule.class, LivePullUrlModule.class, ReplayUrlModule.class})
public interface LessonDetailListComponent {
  void inject(LessonDetailListFragment lessonDetailListFragment);

}
