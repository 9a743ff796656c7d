/*
 * Injects OnLineMovieFragment with LoadOnLineVideoModule bindings over NetComponent; marked
 * @Deprecated, so references draw compiler warnings.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LoadOnLineVideoModule;
import com.brarovia.newyunketang.view.myLessons.fragment.OnLineMovieFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {LoadOnLineVideoModule.class})
@Deprecated
public interface OnlineVideoComponent {
  void inject(OnLineMovieFragment onLineMovieFragment);

}
