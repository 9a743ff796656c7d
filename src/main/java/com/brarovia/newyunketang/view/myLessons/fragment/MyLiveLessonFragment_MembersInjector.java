/*
 * Supplies MyLiveLessonFragment with its MyLessonsPresenter. The Provider is kept from
 * construction, and injectMembers fetches one presenter from it per call and assigns it to the
 * fragment's package-visible myLessonsPresenter field.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import com.brarovia.newyunketang.presenter.MyLessonsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyLiveLessonFragment_MembersInjector implements MembersInjector<MyLiveLessonFragment> {
  private final Provider<MyLessonsPresenter> myLessonsPresenterProvider;

  public MyLiveLessonFragment_MembersInjector(
      Provider<MyLessonsPresenter> myLessonsPresenterProvider) {
    this.myLessonsPresenterProvider = myLessonsPresenterProvider;
  }

  public static MembersInjector<MyLiveLessonFragment> create(
      Provider<MyLessonsPresenter> myLessonsPresenterProvider) {
    return new MyLiveLessonFragment_MembersInjector(myLessonsPresenterProvider);
  }

  @Override
  public void injectMembers(MyLiveLessonFragment instance) {
    // get() is called on each injection, so the Provider's scoping decides whether fragments share
    // one presenter.
    injectMyLessonsPresenter(instance, myLessonsPresenterProvider.get());
  }

  public static void injectMyLessonsPresenter(MyLiveLessonFragment instance, MyLessonsPresenter myLessonsPresenter) {
    instance.myLessonsPresenter = myLessonsPresenter;
  }
}
