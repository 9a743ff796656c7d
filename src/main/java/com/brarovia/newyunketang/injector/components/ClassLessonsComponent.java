/*
 * Declares the injector for ClassLessonFragment, built from SearchLessonModule plus the
 * NetComponent it depends on.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.SearchLessonModule;
import com.brarovia.newyunketang.view.home.fragment.ClassLessonFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = SearchLessonModule.class)
public interface ClassLessonsComponent {

    void inject(ClassLessonFragment classLessonFragment);

}
