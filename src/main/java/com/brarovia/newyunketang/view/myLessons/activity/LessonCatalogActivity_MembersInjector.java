/*
 * Dagger members injector that fills the two presenter fields of LessonCatalogActivity.
 * injectMembers calls get() once on each Provider it was built with and writes each result
 * straight into the activity's field through the static inject helpers. The fields are assigned
 * directly, so they must stay visible from this package.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import com.brarovia.newyunketang.presenter.LoadLessonCatalogPresenter;
import com.brarovia.newyunketang.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonCatalogActivity_MembersInjector implements MembersInjector<LessonCatalogActivity> {
  private final Provider<LoadLessonCatalogPresenter> loadLessonCatalogPresenterProvider;

  private final Provider<VideoPresenter> videoPresenterProvider;

  public LessonCatalogActivity_MembersInjector(
      Provider<LoadLessonCatalogPresenter> loadLessonCatalogPresenterProvider,
      Provider<VideoPresenter> videoPresenterProvider) {
    this.loadLessonCatalogPresenterProvider = loadLessonCatalogPresenterProvider;
    this.videoPresenterProvider = videoPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, so a caller can hold the plain
   * MembersInjector type.
   */
  public static MembersInjector<LessonCatalogActivity> create(
      Provider<LoadLessonCatalogPresenter> loadLessonCatalogPresenterProvider,
      Provider<VideoPresenter> videoPresenterProvider) {
    return new LessonCatalogActivity_MembersInjector(loadLessonCatalogPresenterProvider, videoPresenterProvider);
  }

  @Override
  public void injectMembers(LessonCatalogActivity instance) {
    // The catalog presenter is assigned before the video presenter, and each provider is asked for
    // a value on every injection.
    injectLoadLessonCatalogPresenter(instance, loadLessonCatalogPresenterProvider.get());
    injectVideoPresenter(instance, videoPresenterProvider.get());
  }

  /**
   * Static, so a caller can set this one field without building an injector.
   */
  public static void injectLoadLessonCatalogPresenter(LessonCatalogActivity instance,
      LoadLessonCatalogPresenter loadLessonCatalogPresenter) {
    instance.loadLessonCatalogPresenter = loadLessonCatalogPresenter;
  }

  public static void injectVideoPresenter(LessonCatalogActivity instance,
      VideoPresenter videoPresenter) {
    instance.videoPresenter = videoPresenter;
  }
}
