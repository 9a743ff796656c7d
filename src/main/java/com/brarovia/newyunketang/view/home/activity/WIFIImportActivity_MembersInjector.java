/*
 * Dagger members injector for WIFIImportActivity: injectMembers asks the provider for a
 * VideoPresenter on every call and assigns it to the activity's videoPresenter field, and the
 * static injectVideoPresenter does only that assignment.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WIFIImportActivity_MembersInjector implements MembersInjector<WIFIImportActivity> {
  private final Provider<VideoPresenter> videoPresenterProvider;

  public WIFIImportActivity_MembersInjector(Provider<VideoPresenter> videoPresenterProvider) {
    this.videoPresenterProvider = videoPresenterProvider;
  }

  public static MembersInjector<WIFIImportActivity> create(
      Provider<VideoPresenter> videoPresenterProvider) {
    return new WIFIImportActivity_MembersInjector(videoPresenterProvider);
  }

  @Override
  public void injectMembers(WIFIImportActivity instance) {
    // Whether each get() returns a new or a shared presenter depends on the provider's binding.
    injectVideoPresenter(instance, videoPresenterProvider.get());
  }

  public static void injectVideoPresenter(WIFIImportActivity instance,
      VideoPresenter videoPresenter) {
    instance.videoPresenter = videoPresenter;
  }
}
