/*
 * Injects LessonDetailTaskFragment with LessonTaskModule bindings and NetComponent's exports.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonTaskModule;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailTaskFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {LessonTaskModule.class})
public interface LessonTaskComponent {
  void inject(LessonDetailTaskFragment lessonDetailTaskFragment);
}
