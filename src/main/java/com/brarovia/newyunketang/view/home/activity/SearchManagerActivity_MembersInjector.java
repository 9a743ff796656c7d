/*
 * Fills the two presenter fields of a SearchManagerActivity. injectMembers takes one
 * SearchLessonPresenter and one LessonCategoryPresenter from the stored Providers and hands each
 * to a static setter, which assigns the activity's field directly. The setters can also be called
 * alone with a ready presenter. Nothing is cached here, so every injectMembers call asks both
 * Providers again.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.LessonCategoryPresenter;
import com.brarovia.newyunketang.presenter.SearchLessonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchManagerActivity_MembersInjector implements MembersInjector<SearchManagerActivity> {
  private final Provider<SearchLessonPresenter> searchLessonPresenterProvider;

  private final Provider<LessonCategoryPresenter> lessonCategoryPresenterProvider;

  public SearchManagerActivity_MembersInjector(
      Provider<SearchLessonPresenter> searchLessonPresenterProvider,
      Provider<LessonCategoryPresenter> lessonCategoryPresenterProvider) {
    this.searchLessonPresenterProvider = searchLessonPresenterProvider;
    this.lessonCategoryPresenterProvider = lessonCategoryPresenterProvider;
  }

  /**
   * Same as calling the constructor; both Providers are stored as given.
   */
  public static MembersInjector<SearchManagerActivity> create(
      Provider<SearchLessonPresenter> searchLessonPresenterProvider,
      Provider<LessonCategoryPresenter> lessonCategoryPresenterProvider) {
    return new SearchManagerActivity_MembersInjector(
        searchLessonPresenterProvider, lessonCategoryPresenterProvider);
  }

  @Override
  public void injectMembers(SearchManagerActivity instance) {
    injectSearchLessonPresenter(instance, searchLessonPresenterProvider.get());
    injectLessonCategoryPresenter(instance, lessonCategoryPresenterProvider.get());
  }

  public static void injectSearchLessonPresenter(
      SearchManagerActivity instance, SearchLessonPresenter searchLessonPresenter) {
    instance.searchLessonPresenter = searchLessonPresenter;
  }

  public static void injectLessonCategoryPresenter(
      SearchManagerActivity instance, LessonCategoryPresenter lessonCategoryPresenter) {
    instance.lessonCategoryPresenter = lessonCategoryPresenter;
  }
}
