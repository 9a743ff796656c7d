/*
 * Gives LessonDetailTaskFragment its CourseTaskPresenter: injectMembers asks the provider for a
 * presenter and writes it straight into the fragment's package-visible taskPresenter field through
 * the static injectTaskPresenter.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.CourseTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonDetailTaskFragment_MembersInjector implements MembersInjector<LessonDetailTaskFragment> {
  private final Provider<CourseTaskPresenter> taskPresenterProvider;

  public LessonDetailTaskFragment_MembersInjector(Provider<CourseTaskPresenter> taskPresenterProvider) {
    this.taskPresenterProvider = taskPresenterProvider;
  }

  public static MembersInjector<LessonDetailTaskFragment> create(
      Provider<CourseTaskPresenter> taskPresenterProvider) {
    return new LessonDetailTaskFragment_MembersInjector(taskPresenterProvider);
  }

  @Override
  public void injectMembers(LessonDetailTaskFragment instance) {
    // get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    injectTaskPresenter(instance, taskPresenterProvider.get());
  }

  public static void injectTaskPresenter(LessonDetailTaskFragment instance,
      CourseTaskPresenter taskPresenter) {
    instance.taskPresenter = taskPresenter;
  }
}
