/*
 * Fills VideoPlayActivity's three presenter fields. injectMembers asks the watermark, question and
 * video Providers in that order, once each per call, and passes each result to a static setter
 * that assigns the matching field directly. The setters can also be used alone to place a ready
 * presenter. No presenter is kept here, so whether two calls share an instance depends only on the
 * Providers.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.QuestionPresenter;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayActivity_MembersInjector implements MembersInjector<VideoPlayActivity> {
  private final Provider<WatermarkPresenter> watermarkPresenterProvider;

  private final Provider<QuestionPresenter> questionPresenterProvider;

  private final Provider<VideoPresenter> videoPresenterProvider;

  public VideoPlayActivity_MembersInjector(Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<QuestionPresenter> questionPresenterProvider,
      Provider<VideoPresenter> videoPresenterProvider) {
    this.watermarkPresenterProvider = watermarkPresenterProvider;
    this.questionPresenterProvider = questionPresenterProvider;
    this.videoPresenterProvider = videoPresenterProvider;
  }

  /**
   * Equivalent to the constructor; the three Providers are stored unchanged.
   */
  public static MembersInjector<VideoPlayActivity> create(
      Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<QuestionPresenter> questionPresenterProvider,
      Provider<VideoPresenter> videoPresenterProvider) {
    return new VideoPlayActivity_MembersInjector(watermarkPresenterProvider, questionPresenterProvider, videoPresenterProvider);
  }

  @Override
  public void injectMembers(VideoPlayActivity instance) {
    // Order matters when a Provider throws: fields earlier in the sequence are already assigned
    // and later ones stay unset.
    injectWatermarkPresenter(instance, watermarkPresenterProvider.get());
    injectQuestionPresenter(instance, questionPresenterProvider.get());
    injectVideoPresenter(instance, videoPresenterProvider.get());
  }

  public static void injectWatermarkPresenter(VideoPlayActivity instance,
      WatermarkPresenter watermarkPresenter) {
    instance.watermarkPresenter = watermarkPresenter;
  }

  public static void injectQuestionPresenter(VideoPlayActivity instance,
      QuestionPresenter questionPresenter) {
    instance.questionPresenter = questionPresenter;
  }

  public static void injectVideoPresenter(VideoPlayActivity instance,
      VideoPresenter videoPresenter) {
    instance.videoPresenter = videoPresenter;
  }
}
