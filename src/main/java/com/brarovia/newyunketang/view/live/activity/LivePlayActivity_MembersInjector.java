/*
 * Fills the two presenter fields of a LivePlayActivity from injected Provider objects. The
 * constructor or create only stores the providers. injectMembers then asks each provider for an
 * instance, LivePullUrlPresenter first and WatermarkPresenter second, and assigns them through the
 * static inject methods. Those methods can also be called directly with ready-made presenters.
 */
package com.brarovia.newyunketang.view.live.activity;

import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePlayActivity_MembersInjector implements MembersInjector<LivePlayActivity> {

  private final Provider<LivePullUrlPresenter> livePullUrlPresenterProvider;
  private final Provider<WatermarkPresenter> watermarkPresenterProvider;

  public LivePlayActivity_MembersInjector(
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider,
      Provider<WatermarkPresenter> watermarkPresenterProvider) {
    this.livePullUrlPresenterProvider = livePullUrlPresenterProvider;
    this.watermarkPresenterProvider = watermarkPresenterProvider;
  }

  public static MembersInjector<LivePlayActivity> create(
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider,
      Provider<WatermarkPresenter> watermarkPresenterProvider) {
    return new LivePlayActivity_MembersInjector(
        livePullUrlPresenterProvider, watermarkPresenterProvider);
  }

  @Override
  public void injectMembers(LivePlayActivity instance) {
    // get() is called on every injection, so whether two activities share a presenter depends on
    // how each provider is scoped, not on this class.
    injectLivePullUrlPresenter(instance, livePullUrlPresenterProvider.get());
    injectWatermarkPresenter(instance, watermarkPresenterProvider.get());
  }

  public static void injectLivePullUrlPresenter(
      LivePlayActivity instance, LivePullUrlPresenter livePullUrlPresenter) {
    instance.livePullUrlPresenter = livePullUrlPresenter;
  }

  public static void injectWatermarkPresenter(
      LivePlayActivity instance, WatermarkPresenter watermarkPresenter) {
    instance.watermarkPresenter = watermarkPresenter;
  }
}
