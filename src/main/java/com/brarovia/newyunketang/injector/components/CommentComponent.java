/*
 * Declares the injector for CommentActivity, combining SendLessonCommentModule with the
 * NetComponent dependency.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.SendLessonCommentModule;
import com.brarovia.newyunketang.view.home.activity.CommentActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = SendLessonCommentModule.class)
public interface CommentComponent {

    void inject(CommentActivity commentActivity);

}
