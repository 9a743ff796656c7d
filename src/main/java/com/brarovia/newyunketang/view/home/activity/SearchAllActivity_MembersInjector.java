/*
 * Injects two presenters into SearchAllActivity's fields from Dagger providers. The constructor or
 * create stores the providers, and injectMembers pulls one instance from each and assigns it
 * through the static helpers. Those helpers can also be called alone to set a single field.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.LessonCategoryPresenter;
import com.brarovia.newyunketang.presenter.SearchLessonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchAllActivity_MembersInjector implements MembersInjector<SearchAllActivity> {
  private final Provider<LessonCategoryPresenter> lessonCategoryPresenterProvider;

  private final Provider<SearchLessonPresenter> searchLessonPresenterProvider;

  public SearchAllActivity_MembersInjector(
      Provider<LessonCategoryPresenter> lessonCategoryPresenterProvider,
      Provider<SearchLessonPresenter> searchLessonPresenterProvider) {
    this.lessonCategoryPresenterProvider = lessonCategoryPresenterProvider;
    this.searchLessonPresenterProvider = searchLessonPresenterProvider;
  }

  public static MembersInjector<SearchAllActivity> create(
      Provider<LessonCategoryPresenter> lessonCategoryPresenterProvider,
      Provider<SearchLessonPresenter> searchLessonPresenterProvider) {
    return new SearchAllActivity_MembersInjector(lessonCategoryPresenterProvider, searchLessonPresenterProvider);
  }

  // get is called on every injection, so whether two activities share a presenter depends on the
  // provider's scoping.
  @Override
  public void injectMembers(SearchAllActivity instance) {
    injectLessonCategoryPresenter(instance, lessonCategoryPresenterProvider.get());
    injectSearchLessonPresenter(instance, searchLessonPresenterProvider.get());
  }

  // Assigns the field directly, so it must be visible within this package; no null check is made.
  public static void injectLessonCategoryPresenter(SearchAllActivity instance,
      LessonCategoryPresenter lessonCategoryPresenter) {
    instance.lessonCategoryPresenter = lessonCategoryPresenter;
  }

  public static void injectSearchLessonPresenter(SearchAllActivity instance,
      SearchLessonPresenter searchLessonPresenter) {
    instance.searchLessonPresenter = searchLessonPresenter;
  }
}
