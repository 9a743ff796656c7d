/*
 * Fills in SmallClassActivity's two presenter fields for Dagger. injectMembers takes a value from
 * each provider on every call and assigns the watermark presenter first, then the live pull URL
 * presenter. The static inject methods can also set one field directly without going through a
 * provider.
 */
package com.brarovia.newyunketang.view.live.activity;

import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmallClassActivity_MembersInjector implements MembersInjector<SmallClassActivity> {
  private final Provider<WatermarkPresenter> watermarkPresenterProvider;

  private final Provider<LivePullUrlPresenter> livePullUrlPresenterProvider;

  public SmallClassActivity_MembersInjector(
      Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider) {
    this.watermarkPresenterProvider = watermarkPresenterProvider;
    this.livePullUrlPresenterProvider = livePullUrlPresenterProvider;
  }

  /**
   * Static factory that Dagger's generated component uses instead of the constructor; it only
   * stores the two providers.
   */
  public static MembersInjector<SmallClassActivity> create(
      Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider) {
    return new SmallClassActivity_MembersInjector(watermarkPresenterProvider, livePullUrlPresenterProvider);
  }

  @Override
  public void injectMembers(SmallClassActivity instance) {
    // Each provider's get is called once per injection, so whether instances are shared depends on
    // how the provider is scoped.
    injectWatermarkPresenter(instance, watermarkPresenterProvider.get());
    injectLivePullUrlPresenter(instance, livePullUrlPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so watermarkPresenter must be accessible from this package.
   */
  public static void injectWatermarkPresenter(SmallClassActivity instance,
      WatermarkPresenter watermarkPresenter) {
    instance.watermarkPresenter = watermarkPresenter;
  }

  public static void injectLivePullUrlPresenter(SmallClassActivity instance,
      LivePullUrlPresenter livePullUrlPresenter) {
    instance.livePullUrlPresenter = livePullUrlPresenter;
  }
}
