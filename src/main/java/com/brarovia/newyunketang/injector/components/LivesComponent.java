/*
 * Injects LivesFragment from LivesModule and NetComponent; marked @Deprecated, so references draw
 * compiler warnings.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LivesModule;
import com.brarovia.newyunketang.view.myLessons.fragment.LivesFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {LivesModule.class})
@Deprecated
public interface LivesComponent {
  void inject(LivesFragment livesFragment);
}
