/*
 * Fills a LivePPTActivity2's watermark and live pull-URL presenter fields through Dagger.
 * injectMembers asks each provider for an instance at the moment of the call, watermark first, and
 * assigns it straight to the activity's field. The static inject methods each do one assignment
 * and can be called on their own.
 */
package com.brarovia.newyunketang.view.live.activity;

import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePPTActivity2_MembersInjector implements MembersInjector<LivePPTActivity2> {
  private final Provider<WatermarkPresenter> watermarkPresenterProvider;

  private final Provider<LivePullUrlPresenter> livePullUrlPresenterProvider;

  public LivePPTActivity2_MembersInjector(
      Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider) {
    this.watermarkPresenterProvider = watermarkPresenterProvider;
    this.livePullUrlPresenterProvider = livePullUrlPresenterProvider;
  }

  public static MembersInjector<LivePPTActivity2> create(
      Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider) {
    return new LivePPTActivity2_MembersInjector(watermarkPresenterProvider, livePullUrlPresenterProvider);
  }

  @Override
  public void injectMembers(LivePPTActivity2 instance) {
    // get is called on every injectMembers call. Whether a repeat injection hands the activity the
    // same presenters or new ones depends on how the providers are scoped.
    injectWatermarkPresenter(instance, watermarkPresenterProvider.get());
    injectLivePullUrlPresenter(instance, livePullUrlPresenterProvider.get());
  }

  public static void injectWatermarkPresenter(LivePPTActivity2 instance,
      WatermarkPresenter watermarkPresenter) {
    instance.watermarkPresenter = watermarkPresenter;
  }

  public static void injectLivePullUrlPresenter(LivePPTActivity2 instance,
      LivePullUrlPresenter livePullUrlPresenter) {
    instance.livePullUrlPresenter = livePullUrlPresenter;
  }
}
