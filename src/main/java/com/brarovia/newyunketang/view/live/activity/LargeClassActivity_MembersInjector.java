/*
 * Injects the two presenter fields of a LargeClassActivity. injectMembers asks each Provider for
 * an instance and assigns it directly to the matching field, the watermark presenter first. The
 * static inject methods each set one field and can be called on their own with a presenter already
 * in hand.
 */
package com.brarovia.newyunketang.view.live.activity;

import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LargeClassActivity_MembersInjector implements MembersInjector<LargeClassActivity> {
  private final Provider<WatermarkPresenter> watermarkPresenterProvider;

  private final Provider<LivePullUrlPresenter> livePullUrlPresenterProvider;

  public LargeClassActivity_MembersInjector(
      Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider) {
    this.watermarkPresenterProvider = watermarkPresenterProvider;
    this.livePullUrlPresenterProvider = livePullUrlPresenterProvider;
  }

  /**
   * Builds an injector that only holds the providers; nothing is fetched from them until
   * injectMembers runs.
   */
  public static MembersInjector<LargeClassActivity> create(
      Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider) {
    return new LargeClassActivity_MembersInjector(watermarkPresenterProvider, livePullUrlPresenterProvider);
  }

  @Override
  public void injectMembers(LargeClassActivity instance) {
    // Each call fetches values from the providers again and overwrites any presenters already set
    // on the instance.
    injectWatermarkPresenter(instance, watermarkPresenterProvider.get());
    injectLivePullUrlPresenter(instance, livePullUrlPresenterProvider.get());
  }

  public static void injectWatermarkPresenter(LargeClassActivity instance,
      WatermarkPresenter watermarkPresenter) {
    instance.watermarkPresenter = watermarkPresenter;
  }

  public static void injectLivePullUrlPresenter(LargeClassActivity instance,
      LivePullUrlPresenter livePullUrlPresenter) {
    instance.livePullUrlPresenter = livePullUrlPresenter;
  }
}
