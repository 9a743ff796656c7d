/*
 * Dagger members injector for LiveActivity that fills its four presenter fields. The constructor,
 * or create, stores one Provider per presenter. injectMembers asks each provider once per call and
 * passes the result to the matching static setter, which assigns the activity's package-visible
 * field. All four must be set before initViews and onResume use them, which is why the activity
 * injects in initInjector.
 */
package com.brarovia.newyunketang.view.live.activity;

import com.brarovia.newyunketang.presenter.CheckLiveAuthPresenter;
import com.brarovia.newyunketang.presenter.CollectLessonPresenter;
import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.PayFreeOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider field pairs with one static setter below, and the fields are read in declaration
 * order.
 */
public final class LiveActivity_MembersInjector implements MembersInjector<LiveActivity> {
  private final Provider<CollectLessonPresenter> collectLessonPresenterProvider;

  private final Provider<LivePullUrlPresenter> livePullUrlPresenterProvider;

  private final Provider<CheckLiveAuthPresenter> checkLiveAuthPresenterProvider;

  private final Provider<PayFreeOrderPresenter> payFreeOrderPresenterProvider;

  /**
   * The parameter order must match the order the component passes its providers in, and it mirrors
   * the field order.
   */
  public LiveActivity_MembersInjector(
      Provider<CollectLessonPresenter> collectLessonPresenterProvider,
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider,
      Provider<CheckLiveAuthPresenter> checkLiveAuthPresenterProvider,
      Provider<PayFreeOrderPresenter> payFreeOrderPresenterProvider) {
    this.collectLessonPresenterProvider = collectLessonPresenterProvider;
    this.livePullUrlPresenterProvider = livePullUrlPresenterProvider;
    this.checkLiveAuthPresenterProvider = checkLiveAuthPresenterProvider;
    this.payFreeOrderPresenterProvider = payFreeOrderPresenterProvider;
  }

  public static MembersInjector<LiveActivity> create(
      Provider<CollectLessonPresenter> collectLessonPresenterProvider,
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider,
      Provider<CheckLiveAuthPresenter> checkLiveAuthPresenterProvider,
      Provider<PayFreeOrderPresenter> payFreeOrderPresenterProvider) {
    // create only forwards to the constructor, so each call builds a new injector.
    return new LiveActivity_MembersInjector(collectLessonPresenterProvider, livePullUrlPresenterProvider, checkLiveAuthPresenterProvider, payFreeOrderPresenterProvider);
  }

  /**
   * Every call asks all four providers. Whether the activity gets new presenters or shared ones
   * depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(LiveActivity instance) {
    injectCollectLessonPresenter(instance, collectLessonPresenterProvider.get());
    injectLivePullUrlPresenter(instance, livePullUrlPresenterProvider.get());
    injectCheckLiveAuthPresenter(instance, checkLiveAuthPresenterProvider.get());
    injectPayFreeOrderPresenter(instance, payFreeOrderPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set one field without building the
   * whole injector. The three setters below work the same way.
   */
  public static void injectCollectLessonPresenter(LiveActivity instance, CollectLessonPresenter collectLessonPresenter) {
    instance.collectLessonPresenter = collectLessonPresenter;
  }

  public static void injectLivePullUrlPresenter(LiveActivity instance, LivePullUrlPresenter livePullUrlPresenter) {
    instance.livePullUrlPresenter = livePullUrlPresenter;
  }

  public static void injectCheckLiveAuthPresenter(LiveActivity instance, CheckLiveAuthPresenter checkLiveAuthPresenter) {
    instance.checkLiveAuthPresenter = checkLiveAuthPresenter;
  }

  public static void injectPayFreeOrderPresenter(LiveActivity instance, PayFreeOrderPresenter payFreeOrderPresenter) {
    instance.payFreeOrderPresenter = payFreeOrderPresenter;
  }
}
