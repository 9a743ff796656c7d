/*
 * Gives LiveDetailFragment a LiveIntroPresenter through Dagger's member injector. A Builder from
 * builder() needs a LiveIntroModule and a NetComponent before build(). Each inject call then
 * builds a new presenter from the module's view and the NetComponent's API service and hands it to
 * the fragment.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LiveIntroModule;
import com.brarovia.newyunketang.injector.modules.LiveIntroModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.LiveIntroPresenter;
import com.brarovia.newyunketang.view.live.fragment.LiveDetailFragment;
import com.brarovia.newyunketang.view.live.fragment.LiveDetailFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLiveDetailComponent implements LiveDetailComponent {
  private final LiveIntroModule liveIntroModule;

  private final NetComponent netComponent;

  private DaggerLiveDetailComponent(
      LiveIntroModule liveIntroModuleParam, NetComponent netComponentParam) {
    this.liveIntroModule = liveIntroModuleParam;
    this.netComponent = netComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * View first and API service second. A null from getApiService throws NullPointerException with
   * the message instead of producing a presenter.
   */
  private LiveIntroPresenter getLiveIntroPresenter() {
    return new LiveIntroPresenter(
        LiveIntroModule_GetViewFactory.getView(liveIntroModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(LiveDetailFragment liveDetailFragment) {
    injectLiveDetailFragment(liveDetailFragment);
  }

  /**
   * Returns the fragment it was given; inject discards the result. A fresh presenter is created on
   * each call.
   */
  private LiveDetailFragment injectLiveDetailFragment(LiveDetailFragment instance) {
    LiveDetailFragment_MembersInjector.injectLiveIntroPresenter(
        instance, getLiveIntroPresenter());
    return instance;
  }

  public static final class Builder {
    private LiveIntroModule liveIntroModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder liveIntroModule(LiveIntroModule liveIntroModule) {
      this.liveIntroModule = Preconditions.checkNotNull(liveIntroModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Fails on the first value not set, naming its class. The module is checked before the
     * NetComponent.
     */
    public LiveDetailComponent build() {
      Preconditions.checkBuilderRequirement(liveIntroModule, LiveIntroModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerLiveDetailComponent(liveIntroModule, netComponent);
    }
  }
}
