/*
 * Lets JSCallJavaInterface receive LessonDetailIntroModule bindings plus NetComponent's exports
 * through member injection.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonDetailIntroModule;
import com.brarovia.newyunketang.js.JSCallJavaInterface;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = LessonDetailIntroModule.class)
public interface LessonDetailJsComponent {
  void inject(JSCallJavaInterface jsCallJavaInterface);

}
