/*
 * Fills the two presenter fields of a MultiFunctionLiveActivity from injected Provider objects.
 * The constructor or create only stores the providers. injectMembers then asks each provider for
 * an instance, WatermarkPresenter first and LivePullUrlPresenter second, and assigns them through
 * the static inject methods. Those methods can also be called directly with ready-made presenters.
 */
package com.brarovia.newyunketang.view.live.activity;

import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiFunctionLiveActivity_MembersInjector
    implements MembersInjector<MultiFunctionLiveActivity> {
  private final Provider<WatermarkPresenter> watermarkPresenterProvider;

  private final Provider<LivePullUrlPresenter> livePullUrlPresenterProvider;

  public MultiFunctionLiveActivity_MembersInjector(
      Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider) {
    this.watermarkPresenterProvider = watermarkPresenterProvider;
    this.livePullUrlPresenterProvider = livePullUrlPresenterProvider;
  }

  public static MembersInjector<MultiFunctionLiveActivity> create(
      Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider) {
    return new MultiFunctionLiveActivity_MembersInjector(
        watermarkPresenterProvider, livePullUrlPresenterProvider);
  }

  @Override
  public void injectMembers(MultiFunctionLiveActivity instance) {
    // get() is called on every injection, so whether activities share a presenter instance depends
    // on how each provider is scoped, not on this class.
    injectWatermarkPresenter(instance, watermarkPresenterProvider.get());
    injectLivePullUrlPresenter(instance, livePullUrlPresenterProvider.get());
  }

  public static void injectWatermarkPresenter(
      MultiFunctionLiveActivity instance, WatermarkPresenter watermarkPresenter) {
    instance.watermarkPresenter = watermarkPresenter;
  }

  public static void injectLivePullUrlPresenter(
      MultiFunctionLiveActivity instance, LivePullUrlPresenter livePullUrlPresenter) {
    instance.livePullUrlPresenter = livePullUrlPresenter;
  }
}
