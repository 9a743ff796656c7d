/*
 * Fills LiveProgramTableFragment's two injected presenter fields from Dagger providers. The Dagger
 * component builds this class through create and calls injectMembers, which takes one instance
 * from each provider and assigns it with the static setters. The fields are written directly, so
 * they must stay at least package-visible.
 */
package com.brarovia.newyunketang.view.live.fragment;

import com.brarovia.newyunketang.presenter.LiveVideoPresenter;
import com.brarovia.newyunketang.presenter.LoadReplayUrlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveProgramTableFragment_MembersInjector
        implements MembersInjector<LiveProgramTableFragment> {
  private final Provider<LiveVideoPresenter> liveVideoPresenterProvider;

  private final Provider<LoadReplayUrlPresenter> loadReplayUrlPresenterProvider;

  /**
   * Keeps the providers and does not resolve them yet. Instances are fetched only in
   * injectMembers.
   */
  public LiveProgramTableFragment_MembersInjector(
      Provider<LiveVideoPresenter> liveVideoPresenterProvider,
      Provider<LoadReplayUrlPresenter> loadReplayUrlPresenterProvider) {
    this.liveVideoPresenterProvider = liveVideoPresenterProvider;
    this.loadReplayUrlPresenterProvider = loadReplayUrlPresenterProvider;
  }

  /**
   * Factory used by the Dagger component; it is the same as calling the constructor.
   */
  public static MembersInjector<LiveProgramTableFragment> create(
      Provider<LiveVideoPresenter> liveVideoPresenterProvider,
      Provider<LoadReplayUrlPresenter> loadReplayUrlPresenterProvider) {
    return new LiveProgramTableFragment_MembersInjector(
        liveVideoPresenterProvider, loadReplayUrlPresenterProvider);
  }

  @Override
  public void injectMembers(LiveProgramTableFragment instance) {
    // get() is called on each injection, so whether fragments share a presenter depends on the
    // provider's scope.
    injectLiveVideoPresenter(instance, liveVideoPresenterProvider.get());
    injectLoadReplayUrlPresenter(instance, loadReplayUrlPresenterProvider.get());
  }

  /**
   * Static so the component can set a single field without building an injector.
   */
  public static void injectLiveVideoPresenter(
      LiveProgramTableFragment instance, LiveVideoPresenter liveVideoPresenter) {
    instance.liveVideoPresenter = liveVideoPresenter;
  }

  public static void injectLoadReplayUrlPresenter(
      LiveProgramTableFragment instance, LoadReplayUrlPresenter loadReplayUrlPresenter) {
    instance.loadReplayUrlPresenter = loadReplayUrlPresenter;
  }
}
