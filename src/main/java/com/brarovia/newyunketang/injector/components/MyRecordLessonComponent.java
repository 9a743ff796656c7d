/*
 * Injects MyRecordLessonFragment from LoadOnLineVideoModule and MyLessonsModule plus NetComponent;
 * neither module may rebind the other's types.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LoadOnLineVideoModule;
import com.brarovia.newyunketang.injector.modules.MyLessonsModule;
import com.brarovia.newyunketang.view.myLessons.fragment.MyRecordLessonFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {LoadOnLineVideoModule.class, MyLessonsModule.class})
public interface MyRecordLessonComponent {
  void inject(MyRecordLessonFragment myRecordLessonFragment);
}
