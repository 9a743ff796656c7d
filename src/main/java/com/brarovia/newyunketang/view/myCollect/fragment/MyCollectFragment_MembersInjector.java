/*
 * Dagger members injector for MyCollectFragment: it keeps one provider for each injected
 * presenter, and injectMembers takes an instance from each and assigns it straight into the
 * fragment's package-visible fields. The constructor and create only store the providers, so no
 * presenter is obtained until injection runs.
 */
package com.brarovia.newyunketang.view.myCollect.fragment;

import com.brarovia.newyunketang.presenter.CollectLessonPresenter;
import com.brarovia.newyunketang.presenter.MyCollectLessonsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectFragment_MembersInjector implements MembersInjector<MyCollectFragment> {
  private final Provider<MyCollectLessonsPresenter> myCollectLessonsPresenterProvider;

  private final Provider<CollectLessonPresenter> collectLessonPresenterProvider;

  public MyCollectFragment_MembersInjector(
      Provider<MyCollectLessonsPresenter> myCollectLessonsPresenterProvider,
      Provider<CollectLessonPresenter> collectLessonPresenterProvider) {
    this.myCollectLessonsPresenterProvider = myCollectLessonsPresenterProvider;
    this.collectLessonPresenterProvider = collectLessonPresenterProvider;
  }

  public static MembersInjector<MyCollectFragment> create(
      Provider<MyCollectLessonsPresenter> myCollectLessonsPresenterProvider,
      Provider<CollectLessonPresenter> collectLessonPresenterProvider) {
    return new MyCollectFragment_MembersInjector(
        myCollectLessonsPresenterProvider, collectLessonPresenterProvider);
  }

  @Override
  public void injectMembers(MyCollectFragment instance) {
    // Every injectMembers call asks the providers again, so whether a presenter is new or shared
    // depends on how its provider is scoped.
    injectMyCollectLessonsPresenter(instance, myCollectLessonsPresenterProvider.get());
    injectCollectLessonPresenter(instance, collectLessonPresenterProvider.get());
  }

  /**
   * These static setters assign the field directly, so the injected fields in the fragment must
   * not be private.
   */
  public static void injectMyCollectLessonsPresenter(MyCollectFragment instance,
      MyCollectLessonsPresenter myCollectLessonsPresenter) {
    instance.myCollectLessonsPresenter = myCollectLessonsPresenter;
  }

  public static void injectCollectLessonPresenter(MyCollectFragment instance,
      CollectLessonPresenter collectLessonPresenter) {
    instance.collectLessonPresenter = collectLessonPresenter;
  }
}
