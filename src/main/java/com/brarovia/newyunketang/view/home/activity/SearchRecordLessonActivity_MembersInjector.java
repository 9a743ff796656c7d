/*
 * Fills SearchRecordLessonActivity's lessonCategoryPresenter field. injectMembers takes one
 * presenter from the stored Provider on each call and hands it to the static setter, which assigns
 * the field directly.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.LessonCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRecordLessonActivity_MembersInjector implements MembersInjector<SearchRecordLessonActivity> {
  private final Provider<LessonCategoryPresenter> lessonCategoryPresenterProvider;

  public SearchRecordLessonActivity_MembersInjector(
      Provider<LessonCategoryPresenter> lessonCategoryPresenterProvider) {
    this.lessonCategoryPresenterProvider = lessonCategoryPresenterProvider;
  }

  /**
   * Same as the constructor; the Provider is stored as given.
   */
  public static MembersInjector<SearchRecordLessonActivity> create(
      Provider<LessonCategoryPresenter> lessonCategoryPresenterProvider) {
    return new SearchRecordLessonActivity_MembersInjector(lessonCategoryPresenterProvider);
  }

  @Override
  public void injectMembers(SearchRecordLessonActivity instance) {
    injectLessonCategoryPresenter(instance, lessonCategoryPresenterProvider.get());
  }

  /**
   * Can be called alone with an existing presenter, and it overwrites whatever the field held.
   */
  public static void injectLessonCategoryPresenter(
      SearchRecordLessonActivity instance, LessonCategoryPresenter lessonCategoryPresenter) {
    instance.lessonCategoryPresenter = lessonCategoryPresenter;
  }
}
