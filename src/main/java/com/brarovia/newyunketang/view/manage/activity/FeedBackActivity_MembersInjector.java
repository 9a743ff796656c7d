/*
 * Supplies FeedBackActivity with its FeedBackPresenter. A Provider is held from construction, and
 * on each injectMembers call one presenter is fetched from it and written straight into the
 * activity's feedBackPresenter field.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.FeedBackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<FeedBackPresenter> feedBackPresenterProvider;

  public FeedBackActivity_MembersInjector(
      Provider<FeedBackPresenter> feedBackPresenterProvider) {
    this.feedBackPresenterProvider = feedBackPresenterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(
      Provider<FeedBackPresenter> feedBackPresenterProvider) {
    return new FeedBackActivity_MembersInjector(feedBackPresenterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    // A fresh get() runs on every injection, so whether two activities share a presenter depends
    // on how the Provider is scoped.
    injectFeedBackPresenter(instance, feedBackPresenterProvider.get());
  }

  /**
   * This is a static helper, so a presenter can be set on an activity without building an
   * injector.
   */
  public static void injectFeedBackPresenter(FeedBackActivity instance, FeedBackPresenter feedBackPresenter) {
    instance.feedBackPresenter = feedBackPresenter;
  }
}
