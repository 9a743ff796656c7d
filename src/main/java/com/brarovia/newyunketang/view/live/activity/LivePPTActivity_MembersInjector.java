/*
 * Sets the watermark presenter, the only field LivePPTActivity gets through Dagger. injectMembers
 * calls the provider's get on each call and assigns the result, and injectWatermarkPresenter does
 * that single assignment and can be used directly.
 */
package com.brarovia.newyunketang.view.live.activity;

import com.brarovia.newyunketang.presenter.WatermarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePPTActivity_MembersInjector implements MembersInjector<LivePPTActivity> {
  private final Provider<WatermarkPresenter> watermarkPresenterProvider;

  public LivePPTActivity_MembersInjector(Provider<WatermarkPresenter> watermarkPresenterProvider) {
    this.watermarkPresenterProvider = watermarkPresenterProvider;
  }

  public static MembersInjector<LivePPTActivity> create(
      Provider<WatermarkPresenter> watermarkPresenterProvider) {
    return new LivePPTActivity_MembersInjector(watermarkPresenterProvider);
  }

  @Override
  public void injectMembers(LivePPTActivity instance) {
    // Calling get here, not in the constructor, delays creating the presenter until injection.
    injectWatermarkPresenter(instance, watermarkPresenterProvider.get());
  }

  public static void injectWatermarkPresenter(LivePPTActivity instance,
      WatermarkPresenter watermarkPresenter) {
    instance.watermarkPresenter = watermarkPresenter;
  }
}
