/*
 * Dagger members injector that fills LocalMovieFragment's videoPresenter and questionPresenter
 * fields from their providers. injectMembers runs the two static setters in a fixed order, video
 * first. The static setters can also be called alone to set one field.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import com.brarovia.newyunketang.presenter.QuestionPresenter;
import com.brarovia.newyunketang.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalMovieFragment_MembersInjector implements MembersInjector<LocalMovieFragment> {
  private final Provider<VideoPresenter> videoPresenterProvider;

  private final Provider<QuestionPresenter> questionPresenterProvider;

  public LocalMovieFragment_MembersInjector(Provider<VideoPresenter> videoPresenterProvider,
      Provider<QuestionPresenter> questionPresenterProvider) {
    this.videoPresenterProvider = videoPresenterProvider;
    this.questionPresenterProvider = questionPresenterProvider;
  }

  public static MembersInjector<LocalMovieFragment> create(
      Provider<VideoPresenter> videoPresenterProvider,
      Provider<QuestionPresenter> questionPresenterProvider) {
    return new LocalMovieFragment_MembersInjector(videoPresenterProvider, questionPresenterProvider);
  }

  @Override
  public void injectMembers(LocalMovieFragment instance) {
    // Each provider is asked for a value on every injection, so scoping in the providing component
    // decides whether instances are reused.
    injectVideoPresenter(instance, videoPresenterProvider.get());
    injectQuestionPresenter(instance, questionPresenterProvider.get());
  }

  public static void injectVideoPresenter(LocalMovieFragment instance,
      VideoPresenter videoPresenter) {
    instance.videoPresenter = videoPresenter;
  }

  public static void injectQuestionPresenter(LocalMovieFragment instance,
      QuestionPresenter questionPresenter) {
    // The direct assignment needs the field to stay non-private.
    instance.questionPresenter = questionPresenter;
  }
}
