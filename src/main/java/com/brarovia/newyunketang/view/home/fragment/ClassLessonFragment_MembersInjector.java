/*
 * Dagger members injector for ClassLessonFragment: each injectMembers call asks its single
 * Provider for a SearchLessonPresenter and writes it straight into the fragment's package-visible
 * field.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.SearchLessonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassLessonFragment_MembersInjector implements MembersInjector<ClassLessonFragment> {
  private final Provider<SearchLessonPresenter> searchLessonPresenterProvider;

  public ClassLessonFragment_MembersInjector(
      Provider<SearchLessonPresenter> searchLessonPresenterProvider) {
    this.searchLessonPresenterProvider = searchLessonPresenterProvider;
  }

  public static MembersInjector<ClassLessonFragment> create(
      Provider<SearchLessonPresenter> searchLessonPresenterProvider) {
    return new ClassLessonFragment_MembersInjector(searchLessonPresenterProvider);
  }

  @Override
  public void injectMembers(ClassLessonFragment instance) {
    // Provider.get runs on every injection, so whether each fragment gets a new presenter or a
    // shared one depends on the provider's scope, not on this class.
    injectSearchLessonPresenter(instance, searchLessonPresenterProvider.get());
  }

  public static void injectSearchLessonPresenter(ClassLessonFragment instance, SearchLessonPresenter searchLessonPresenter) {
    instance.searchLessonPresenter = searchLessonPresenter;
  }
}
