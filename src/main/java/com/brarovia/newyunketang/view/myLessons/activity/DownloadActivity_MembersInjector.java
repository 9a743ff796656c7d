/*
 * Injects a VideoPresenter into DownloadActivity. The provider is kept, and each injectMembers
 * call takes one instance from it and writes it into the activity's package-visible videoPresenter
 * field. The static injectVideoPresenter sets that field directly, without a provider.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import com.brarovia.newyunketang.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadActivity_MembersInjector
    implements MembersInjector<DownloadActivity> {
  private final Provider<VideoPresenter> videoPresenterProvider;

  public DownloadActivity_MembersInjector(Provider<VideoPresenter> videoPresenterProvider) {
    this.videoPresenterProvider = videoPresenterProvider;
  }

  public static MembersInjector<DownloadActivity> create(
      Provider<VideoPresenter> videoPresenterProvider) {
    return new DownloadActivity_MembersInjector(videoPresenterProvider);
  }

  @Override
  public void injectMembers(DownloadActivity instance) {
    injectVideoPresenter(instance, videoPresenterProvider.get());
  }

  public static void injectVideoPresenter(
      DownloadActivity instance, VideoPresenter videoPresenter) {
    instance.videoPresenter = videoPresenter;
  }
}
