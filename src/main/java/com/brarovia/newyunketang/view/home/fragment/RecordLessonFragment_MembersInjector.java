/*
 * Fills the two presenter fields of a RecordLessonFragment from Dagger providers. create only
 * wraps the providers. injectMembers takes the category presenter first, then the lesson
 * presenter, and assigns each through its static setter. Each injectMembers call asks the
 * providers again, so any reuse of presenter instances is decided by the providers.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.DiscoverLessonCategoryPresenter;
import com.brarovia.newyunketang.presenter.DiscoverLessonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordLessonFragment_MembersInjector implements MembersInjector<RecordLessonFragment> {
  private final Provider<DiscoverLessonCategoryPresenter> categoryPresenterProvider;

  private final Provider<DiscoverLessonPresenter> discoverLessonPresenterProvider;

  public RecordLessonFragment_MembersInjector(
      Provider<DiscoverLessonCategoryPresenter> categoryPresenterProvider,
      Provider<DiscoverLessonPresenter> discoverLessonPresenterProvider) {
    this.categoryPresenterProvider = categoryPresenterProvider;
    this.discoverLessonPresenterProvider = discoverLessonPresenterProvider;
  }

  public static MembersInjector<RecordLessonFragment> create(
      Provider<DiscoverLessonCategoryPresenter> categoryPresenterProvider,
      Provider<DiscoverLessonPresenter> discoverLessonPresenterProvider) {
    return new RecordLessonFragment_MembersInjector(
        categoryPresenterProvider, discoverLessonPresenterProvider);
  }

  @Override
  public void injectMembers(RecordLessonFragment instance) {
    // Both fields are set before injectMembers returns, and the fragment's presenter calls depend
    // on them.
    injectCategoryPresenter(instance, categoryPresenterProvider.get());
    injectDiscoverLessonPresenter(instance, discoverLessonPresenterProvider.get());
  }

  public static void injectCategoryPresenter(RecordLessonFragment instance,
      DiscoverLessonCategoryPresenter categoryPresenter) {
    instance.categoryPresenter = categoryPresenter;
  }

  public static void injectDiscoverLessonPresenter(RecordLessonFragment instance,
      DiscoverLessonPresenter discoverLessonPresenter) {
    instance.discoverLessonPresenter = discoverLessonPresenter;
  }
}
