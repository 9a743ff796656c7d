/*
 * Injects LocalMovieFragment with VideoModule and QuestionModule bindings on top of NetComponent's
 * exported bindings.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.QuestionModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.view.myLessons.fragment.LocalMovieFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {VideoModule.class, QuestionModule.class})
public interface LocalVideoComponent {
  void inject(LocalMovieFragment localMovieFragment);

}
