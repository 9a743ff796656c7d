/*
 * Injects MyLiveLessonFragment with MyLessonsModule bindings and NetComponent's exports; the
 * builder requires the NetComponent.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.MyLessonsModule;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLiveLessonFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MyLessonsModule.class})
public interface MyLiveLessonComponent {
  void inject(MyLiveLessonFragment myLiveLessonFragment);

}
