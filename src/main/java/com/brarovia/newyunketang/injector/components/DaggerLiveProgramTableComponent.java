/*
 * Gives LiveProgramTableFragment two presenters, one for live video and one for loading replay
 * URLs. Each combines a view supplied by a module with the API service from a parent NetComponent.
 * The Builder gathers and null-checks the two modules and the NetComponent, and build() constructs
 * the component. inject then creates new presenters for the fragment on each call, with no caching
 * between calls.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LiveVideoModule;
import com.brarovia.newyunketang.injector.modules.LiveVideoModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.ReplayUrlModule;
import com.brarovia.newyunketang.injector.modules.ReplayUrlModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.LiveVideoPresenter;
import com.brarovia.newyunketang.presenter.LoadReplayUrlPresenter;
import com.brarovia.newyunketang.view.live.fragment.LiveProgramTableFragment;
import com.brarovia.newyunketang.view.live.fragment.LiveProgramTableFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLiveProgramTableComponent implements LiveProgramTableComponent {
  private final LiveVideoModule liveVideoModule;

  private final NetComponent netComponent;

  private final ReplayUrlModule replayUrlModule;

  private DaggerLiveProgramTableComponent(
      LiveVideoModule liveVideoModuleParam,
      ReplayUrlModule replayUrlModuleParam,
      NetComponent netComponentParam) {
    this.liveVideoModule = liveVideoModuleParam;
    this.netComponent = netComponentParam;
    this.replayUrlModule = replayUrlModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Passes the view first and the API service second. A null service throws a NullPointerException
   * at injection time.
   */
  private LiveVideoPresenter getLiveVideoPresenter() {
    return new LiveVideoPresenter(
        LiveVideoModule_GetViewFactory.getView(liveVideoModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The LoadReplayUrlPresenter constructor takes the API service first and the view second, the
   * opposite of LiveVideoPresenter, so the argument positions here follow that constructor.
   */
  private LoadReplayUrlPresenter getLoadReplayUrlPresenter() {
    return new LoadReplayUrlPresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"),
        ReplayUrlModule_GetViewFactory.getView(replayUrlModule));
  }

  @Override
  public void inject(LiveProgramTableFragment liveProgramTableFragment) {
    injectLiveProgramTableFragment(liveProgramTableFragment);
  }

  /**
   * The live-video presenter is set before the replay-URL presenter. getApiService() is called
   * once for each presenter, so twice per injection.
   */
  private LiveProgramTableFragment injectLiveProgramTableFragment(LiveProgramTableFragment instance) {
    LiveProgramTableFragment_MembersInjector.injectLiveVideoPresenter(
        instance, getLiveVideoPresenter());
    LiveProgramTableFragment_MembersInjector.injectLoadReplayUrlPresenter(
        instance, getLoadReplayUrlPresenter());
    return instance;
  }

  public static final class Builder {
    private LiveVideoModule liveVideoModule;

    private ReplayUrlModule replayUrlModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder liveVideoModule(LiveVideoModule liveVideoModule) {
      this.liveVideoModule = Preconditions.checkNotNull(liveVideoModule);
      return this;
    }

    public Builder replayUrlModule(ReplayUrlModule replayUrlModule) {
      this.replayUrlModule = Preconditions.checkNotNull(replayUrlModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Checks liveVideoModule, then replayUrlModule, then netComponent. A builder given only
     * netComponent fails naming LiveVideoModule, and a complete one returns a new component on
     * every call.
     */
    public LiveProgramTableComponent build() {
      Preconditions.checkBuilderRequirement(liveVideoModule, LiveVideoModule.class);
      Preconditions.checkBuilderRequirement(replayUrlModule, ReplayUrlModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerLiveProgramTableComponent(liveVideoModule, replayUrlModule, netComponent);
    }
  }
}
