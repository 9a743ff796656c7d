/*
 * Injects LessonDetailCommentFragment with LessonCommentModule bindings and NetComponent's
 * exports; the builder requires the NetComponent.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonCommentModule;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailCommentFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {LessonCommentModule.class})
public interface LessonCommentComponent {
    void inject(LessonDetailCommentFragment lessonDetailCommentFragment);
}
