/*
 * Supplies LivePlayActivity with a pull-URL presenter and a watermark presenter, each built from
 * its module's view and the API service of a parent NetComponent. Callers set all three
 * dependencies on the Builder and call build(), then call inject. Each injection constructs new
 * presenters, and the component keeps only the three references.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LivePullUrlModule;
import com.brarovia.newyunketang.injector.modules.LivePullUrlModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.WatermarkModule;
import com.brarovia.newyunketang.injector.modules.WatermarkModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;
import com.brarovia.newyunketang.view.live.activity.LivePlayActivity;
import com.brarovia.newyunketang.view.live.activity.LivePlayActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLivePlayComponent implements LivePlayComponent {
  private final LivePullUrlModule livePullUrlModule;

  private final NetComponent netComponent;

  private final WatermarkModule watermarkModule;

  private DaggerLivePlayComponent(
      LivePullUrlModule livePullUrlModuleParam,
      WatermarkModule watermarkModuleParam,
      NetComponent netComponentParam) {
    this.livePullUrlModule = livePullUrlModuleParam;
    this.netComponent = netComponentParam;
    this.watermarkModule = watermarkModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The result of getApiService() is null-checked on every call, so a NetComponent that returns
   * null fails here with a NullPointerException during inject, not during build().
   */
  private LivePullUrlPresenter getLivePullUrlPresenter() {
    return new LivePullUrlPresenter(
        LivePullUrlModule_GetViewFactory.getView(livePullUrlModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private WatermarkPresenter getWatermarkPresenter() {
    return new WatermarkPresenter(
        WatermarkModule_GetViewFactory.getView(watermarkModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(LivePlayActivity livePlayActivity) {
    injectLivePlayActivity(livePlayActivity);
  }

  /**
   * The pull-URL presenter is injected before the watermark presenter, and neither is reused
   * across calls. The returned instance is discarded by inject.
   */
  private LivePlayActivity injectLivePlayActivity(LivePlayActivity instance) {
    LivePlayActivity_MembersInjector.injectLivePullUrlPresenter(instance, getLivePullUrlPresenter());
    LivePlayActivity_MembersInjector.injectWatermarkPresenter(instance, getWatermarkPresenter());
    return instance;
  }

  public static final class Builder {
    private LivePullUrlModule livePullUrlModule;

    private WatermarkModule watermarkModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately, so a missing module is reported at the setter rather than later at
     * build().
     */
    public Builder livePullUrlModule(LivePullUrlModule livePullUrlModule) {
      this.livePullUrlModule = Preconditions.checkNotNull(livePullUrlModule);
      return this;
    }

    public Builder watermarkModule(WatermarkModule watermarkModule) {
      this.watermarkModule = Preconditions.checkNotNull(watermarkModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Requirements are checked as pull-URL, then watermark, then net, so the exception names the
     * first missing one in that order.
     */
    public LivePlayComponent build() {
      Preconditions.checkBuilderRequirement(livePullUrlModule, LivePullUrlModule.class);
      Preconditions.checkBuilderRequirement(watermarkModule, WatermarkModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerLivePlayComponent(livePullUrlModule, watermarkModule, netComponent);
    }
  }
}
