/*
 * Fills LiveDetailFragment's @Inject field. injectMembers asks the provider for a presenter on
 * each call and assigns it to liveIntroPresenter through the static helper, while create wraps a
 * provider in a new injector.
 */
package com.brarovia.newyunketang.view.live.fragment;

import com.brarovia.newyunketang.presenter.LiveIntroPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveDetailFragment_MembersInjector
    implements MembersInjector<LiveDetailFragment> {
  private final Provider<LiveIntroPresenter> liveIntroPresenterProvider;

  public LiveDetailFragment_MembersInjector(
      Provider<LiveIntroPresenter> liveIntroPresenterProvider) {
    this.liveIntroPresenterProvider = liveIntroPresenterProvider;
  }

  public static MembersInjector<LiveDetailFragment> create(
      Provider<LiveIntroPresenter> liveIntroPresenterProvider) {
    return new LiveDetailFragment_MembersInjector(liveIntroPresenterProvider);
  }

  @Override
  public void injectMembers(LiveDetailFragment instance) {
    injectLiveIntroPresenter(instance, liveIntroPresenterProvider.get());
  }

  /**
   * Writes the field directly, which works only because liveIntroPresenter is not private and this
   * class is in the fragment's package.
   */
  public static void injectLiveIntroPresenter(LiveDetailFragment instance,
      LiveIntroPresenter liveIntroPresenter) {
    instance.liveIntroPresenter = liveIntroPresenter;
  }
}
