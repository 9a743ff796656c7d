/*
 * Dagger members injector that sets MyClassLessonFragment.myLessonsPresenter from a provider when
 * the fragment's component runs inject. Each call takes a value from the provider, so the
 * provider's scoping decides whether fragments share one presenter.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import com.brarovia.newyunketang.presenter.MyLessonsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyClassLessonFragment_MembersInjector implements MembersInjector<MyClassLessonFragment> {
  private final Provider<MyLessonsPresenter> myLessonsPresenterProvider;

  public MyClassLessonFragment_MembersInjector(
      Provider<MyLessonsPresenter> myLessonsPresenterProvider) {
    this.myLessonsPresenterProvider = myLessonsPresenterProvider;
  }

  public static MembersInjector<MyClassLessonFragment> create(
      Provider<MyLessonsPresenter> myLessonsPresenterProvider) {
    return new MyClassLessonFragment_MembersInjector(myLessonsPresenterProvider);
  }

  @Override
  public void injectMembers(MyClassLessonFragment instance) {
    injectMyLessonsPresenter(instance, myLessonsPresenterProvider.get());
  }

  public static void injectMyLessonsPresenter(
      MyClassLessonFragment instance, MyLessonsPresenter myLessonsPresenter) {
    // The direct assignment needs the field to stay non-private. The fragment's initViews calls
    // the presenter, so injection must happen before it.
    instance.myLessonsPresenter = myLessonsPresenter;
  }
}
