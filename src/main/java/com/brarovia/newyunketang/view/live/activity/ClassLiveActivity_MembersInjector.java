/*
 * Fills the two presenter fields of a ClassLiveActivity from Dagger providers. The constructor or
 * create stores one provider per field. injectMembers then takes a value from each provider and
 * writes it through the static helpers, the watermark presenter first and the live pull URL
 * presenter second. The helpers can also set a single field directly without any provider. The
 * fields are assigned directly, so they must be visible from this package.
 */
package com.brarovia.newyunketang.view.live.activity;

import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassLiveActivity_MembersInjector implements MembersInjector<ClassLiveActivity> {
  private final Provider<WatermarkPresenter> watermarkPresenterProvider;

  private final Provider<LivePullUrlPresenter> livePullUrlPresenterProvider;

  public ClassLiveActivity_MembersInjector(Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider) {
    this.watermarkPresenterProvider = watermarkPresenterProvider;
    this.livePullUrlPresenterProvider = livePullUrlPresenterProvider;
  }

  public static MembersInjector<ClassLiveActivity> create(
      Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider) {
    return new ClassLiveActivity_MembersInjector(watermarkPresenterProvider, livePullUrlPresenterProvider);
  }

  @Override
  public void injectMembers(ClassLiveActivity instance) {
    // Each call asks both providers again, so injecting the same activity twice assigns whatever
    // the providers return the second time.
    injectWatermarkPresenter(instance, watermarkPresenterProvider.get());
    injectLivePullUrlPresenter(instance, livePullUrlPresenterProvider.get());
  }

  public static void injectWatermarkPresenter(ClassLiveActivity instance,
      WatermarkPresenter watermarkPresenter) {
    // Plain field write with no null check: a null presenter is stored as is.
    instance.watermarkPresenter = watermarkPresenter;
  }

  public static void injectLivePullUrlPresenter(ClassLiveActivity instance,
      LivePullUrlPresenter livePullUrlPresenter) {
    instance.livePullUrlPresenter = livePullUrlPresenter;
  }
}
