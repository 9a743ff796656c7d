/*
 * Injects the same two presenters into an InteractionActivity that the class live activity
 * receives. It stores a watermark presenter provider and a live pull URL presenter provider. On
 * injectMembers it takes one value from each provider, in that order, and assigns it to the
 * activity's fields directly. The static setters let a caller set either field on its own. They
 * require the fields to be reachable from this package.
 */
package com.brarovia.newyunketang.view.live.activity;

import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractionActivity_MembersInjector implements MembersInjector<InteractionActivity> {
  private final Provider<WatermarkPresenter> watermarkPresenterProvider;

  private final Provider<LivePullUrlPresenter> livePullUrlPresenterProvider;

  public InteractionActivity_MembersInjector(Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider) {
    this.watermarkPresenterProvider = watermarkPresenterProvider;
    this.livePullUrlPresenterProvider = livePullUrlPresenterProvider;
  }

  public static MembersInjector<InteractionActivity> create(
      Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider) {
    return new InteractionActivity_MembersInjector(watermarkPresenterProvider, livePullUrlPresenterProvider);
  }

  @Override
  public void injectMembers(InteractionActivity instance) {
    // The providers are asked again on every call. Injecting twice therefore replaces both fields
    // with whatever the providers supply the second time.
    injectWatermarkPresenter(instance, watermarkPresenterProvider.get());
    injectLivePullUrlPresenter(instance, livePullUrlPresenterProvider.get());
  }

  public static void injectWatermarkPresenter(InteractionActivity instance,
      WatermarkPresenter watermarkPresenter) {
    instance.watermarkPresenter = watermarkPresenter;
  }

  public static void injectLivePullUrlPresenter(InteractionActivity instance,
      LivePullUrlPresenter livePullUrlPresenter) {
    // The value is stored without any null check.
    instance.livePullUrlPresenter = livePullUrlPresenter;
  }
}
