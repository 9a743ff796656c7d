/*
 * Sets StudyActivity's two presenter fields from Dagger providers. Each time injectMembers runs,
 * it fetches the video presenter first and then the lesson-info presenter. The static create
 * factory and the public constructor build the same injector, and the static setters can assign
 * either field on its own.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.LessonInfoPresenter;
import com.brarovia.newyunketang.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyActivity_MembersInjector implements MembersInjector<StudyActivity> {
  private final Provider<VideoPresenter> videoPresenterProvider;

  private final Provider<LessonInfoPresenter> lessonInfoPresenterProvider;

  public StudyActivity_MembersInjector(Provider<VideoPresenter> videoPresenterProvider,
      Provider<LessonInfoPresenter> lessonInfoPresenterProvider) {
    this.videoPresenterProvider = videoPresenterProvider;
    this.lessonInfoPresenterProvider = lessonInfoPresenterProvider;
  }

  public static MembersInjector<StudyActivity> create(
      Provider<VideoPresenter> videoPresenterProvider,
      Provider<LessonInfoPresenter> lessonInfoPresenterProvider) {
    return new StudyActivity_MembersInjector(videoPresenterProvider, lessonInfoPresenterProvider);
  }

  /**
   * Each call takes a fresh get() from both providers. Whether repeated injection replaces the
   * existing presenters depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(StudyActivity instance) {
    injectVideoPresenter(instance, videoPresenterProvider.get());
    injectLessonInfoPresenter(instance, lessonInfoPresenterProvider.get());
  }

  public static void injectVideoPresenter(StudyActivity instance,
      VideoPresenter videoPresenter) {
    instance.videoPresenter = videoPresenter;
  }

  public static void injectLessonInfoPresenter(StudyActivity instance,
      LessonInfoPresenter lessonInfoPresenter) {
    instance.lessonInfoPresenter = lessonInfoPresenter;
  }
}
