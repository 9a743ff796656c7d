/*
 * Injects the two presenters into a DownloadService by assigning its fields directly. This is why
 * those fields are not private.
 */
package com.brarovia.newyunketang.service;

import com.brarovia.newyunketang.presenter.QuestionPresenter;
import com.brarovia.newyunketang.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  private final Provider<VideoPresenter> videoPresenterProvider;

  private final Provider<QuestionPresenter> questionPresenterProvider;

  public DownloadService_MembersInjector(
      Provider<VideoPresenter> videoPresenterProvider,
      Provider<QuestionPresenter> questionPresenterProvider) {
    this.videoPresenterProvider = videoPresenterProvider;
    this.questionPresenterProvider = questionPresenterProvider;
  }

  public static MembersInjector<DownloadService> create(
      Provider<VideoPresenter> videoPresenterProvider,
      Provider<QuestionPresenter> questionPresenterProvider) {
    return new DownloadService_MembersInjector(videoPresenterProvider, questionPresenterProvider);
  }

  @Override
  public void injectMembers(DownloadService instance) {
    // Each call pulls a value from each provider, so whether a presenter is shared depends on the
    // provider's scoping.
    injectVideoPresenter(instance, videoPresenterProvider.get());
    injectQuestionPresenter(instance, questionPresenterProvider.get());
  }

  /**
   * Static setters let a component assign one field at a time, with no MembersInjector instance.
   */
  public static void injectVideoPresenter(DownloadService instance, VideoPresenter videoPresenter) {
    instance.videoPresenter = videoPresenter;
  }

  public static void injectQuestionPresenter(DownloadService instance, QuestionPresenter questionPresenter) {
    instance.questionPresenter = questionPresenter;
  }
}
