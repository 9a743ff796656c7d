/*
 * Sets the watermarkPresenter and livePullUrlPresenter fields of MultiFunctionLiveRTMActivity2
 * from two Providers. injectMembers asks each provider for an instance at the moment it is called,
 * the watermark presenter first, and the two static inject methods let a caller set either field
 * directly with an object it already holds.
 */
package com.brarovia.newyunketang.view.live.activity;

import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiFunctionLiveRTMActivity2_MembersInjector implements MembersInjector<MultiFunctionLiveRTMActivity2> {
  /**
   * Queried on each injectMembers call; whether it returns a fresh or a shared presenter depends
   * on the provider passed in.
   */
  private final Provider<WatermarkPresenter> watermarkPresenterProvider;

  private final Provider<LivePullUrlPresenter> livePullUrlPresenterProvider;

  public MultiFunctionLiveRTMActivity2_MembersInjector(
      Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider) {
    this.watermarkPresenterProvider = watermarkPresenterProvider;
    this.livePullUrlPresenterProvider = livePullUrlPresenterProvider;
  }

  /**
   * Does the same as the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<MultiFunctionLiveRTMActivity2> create(
      Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider) {
    return new MultiFunctionLiveRTMActivity2_MembersInjector(watermarkPresenterProvider, livePullUrlPresenterProvider);
  }

  @Override
  public void injectMembers(MultiFunctionLiveRTMActivity2 instance) {
    // The watermark provider's get runs first, so if it throws, the live-pull-url field is left
    // untouched.
    injectWatermarkPresenter(instance, watermarkPresenterProvider.get());
    injectLivePullUrlPresenter(instance, livePullUrlPresenterProvider.get());
  }

  public static void injectWatermarkPresenter(MultiFunctionLiveRTMActivity2 instance,
      WatermarkPresenter watermarkPresenter) {
    instance.watermarkPresenter = watermarkPresenter;
  }

  public static void injectLivePullUrlPresenter(MultiFunctionLiveRTMActivity2 instance,
      LivePullUrlPresenter livePullUrlPresenter) {
    instance.livePullUrlPresenter = livePullUrlPresenter;
  }
}
