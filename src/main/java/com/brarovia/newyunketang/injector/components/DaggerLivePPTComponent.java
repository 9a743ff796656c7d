/*
 * Wires presenters into nine live-class screens, building them from two modules that supply views
 * and from the API service of a parent NetComponent. A caller first gives the three dependencies
 * to the nested Builder, and its build() creates the component. After that, any public inject
 * overload forwards to a private helper, which hands new presenters to that screen's members
 * injector. Presenters are never cached: each helper call constructs new ones, so repeated or
 * separate injections get distinct presenter objects. Apart from the three references set in the
 * constructor, the component holds no state.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LivePullUrlModule;
import com.brarovia.newyunketang.injector.modules.LivePullUrlModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.WatermarkModule;
import com.brarovia.newyunketang.injector.modules.WatermarkModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;
import com.brarovia.newyunketang.view.live.activity.ClassLiveActivity;
import com.brarovia.newyunketang.view.live.activity.ClassLiveActivity_MembersInjector;
import com.brarovia.newyunketang.view.live.activity.InteractionActivity;
import com.brarovia.newyunketang.view.live.activity.InteractionActivity_MembersInjector;
import com.brarovia.newyunketang.view.live.activity.LargeClassActivity;
import com.brarovia.newyunketang.view.live.activity.LargeClassActivity_MembersInjector;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity2;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity2_MembersInjector;
import com.brarovia.newyunketang.view.live.activity.LivePPTActivity_MembersInjector;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity_MembersInjector;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2_MembersInjector;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity_MembersInjector;
import com.brarovia.newyunketang.view.live.activity.SmallClassActivity;
import com.brarovia.newyunketang.view.live.activity.SmallClassActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLivePPTComponent implements LivePPTComponent {
  /**
   * Set once in the constructor from values that build() has already confirmed are non-null, so
   * the getters below can use these fields without checks.
   */
  private final WatermarkModule watermarkModule;

  private final LivePullUrlModule livePullUrlModule;

  private final NetComponent netComponent;

  /**
   * Private, so instances come only from Builder.build(). The order of the parameters does not
   * have to match the order in which the fields are assigned.
   */
  private DaggerLivePPTComponent(
      WatermarkModule watermarkModuleParam,
      LivePullUrlModule livePullUrlModuleParam,
      NetComponent netComponentParam) {
    this.watermarkModule = watermarkModuleParam;
    this.netComponent = netComponentParam;
    this.livePullUrlModule = livePullUrlModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructs a new WatermarkPresenter on every call, pairing the module's view with
   * NetComponent's API service. If getApiService() returns null, checkNotNull throws a
   * NullPointerException with this message during inject, not when the component is built.
   */
  private WatermarkPresenter getWatermarkPresenter() {
    return new WatermarkPresenter(
        WatermarkModule_GetViewFactory.getView(watermarkModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Calls getApiService() again instead of reusing the value the watermark presenter got, so
   * whether both presenters share one service depends on NetComponent.
   */
  private LivePullUrlPresenter getLivePullUrlPresenter() {
    return new LivePullUrlPresenter(
        LivePullUrlModule_GetViewFactory.getView(livePullUrlModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The overload is chosen from the static type of the argument, and that choice decides which
   * members injector runs.
   */
  @Override
  public void inject(LivePPTActivity liveActivity) {
    injectLivePPTActivity(liveActivity);
  }

  @Override
  public void inject(LivePPTActivity2 liveActivity2) {
    injectLivePPTActivity2(liveActivity2);
  }

  @Override
  public void inject(MultiFunctionLiveActivity liveActivity) {
    injectMultiFunctionLiveActivity(liveActivity);
  }

  @Override
  public void inject(MultiFunctionLiveRTMActivity liveActivity) {
    injectMultiFunctionLiveRTMActivity(liveActivity);
  }

  @Override
  public void inject(MultiFunctionLiveRTMActivity2 liveActivity2) {
    injectMultiFunctionLiveRTMActivity2(liveActivity2);
  }

  @Override
  public void inject(LargeClassActivity largeClassActivity) {
    injectLargeClassActivity(largeClassActivity);
  }

  @Override
  public void inject(SmallClassActivity smallClassActivity) {
    injectSmallClassActivity(smallClassActivity);
  }

  @Override
  public void inject(ClassLiveActivity interactionActivity) {
    injectClassLiveActivity(interactionActivity);
  }

  @Override
  public void inject(InteractionActivity interactionActivity) {
    injectInteractionActivity(interactionActivity);
  }

  /**
   * LivePPTActivity receives just the watermark presenter; the other eight screens here also get a
   * pull-URL presenter.
   */
  private LivePPTActivity injectLivePPTActivity(LivePPTActivity instance) {
    LivePPTActivity_MembersInjector.injectWatermarkPresenter(instance, getWatermarkPresenter());
    return instance;
  }

  /**
   * The watermark presenter is set first, then the pull-URL presenter, and both are new for this
   * call. The helper returns the instance, but inject ignores it.
   */
  private LivePPTActivity2 injectLivePPTActivity2(LivePPTActivity2 instance) {
    LivePPTActivity2_MembersInjector.injectWatermarkPresenter(instance, getWatermarkPresenter());
    LivePPTActivity2_MembersInjector.injectLivePullUrlPresenter(instance, getLivePullUrlPresenter());
    return instance;
  }
  private MultiFunctionLiveActivity injectMultiFunctionLiveActivity(MultiFunctionLiveActivity instance) {
    MultiFunctionLiveActivity_MembersInjector.injectWatermarkPresenter(instance, getWatermarkPresenter());
    MultiFunctionLiveActivity_MembersInjector.injectLivePullUrlPresenter(instance, getLivePullUrlPresenter());
    return instance;
  }
  private MultiFunctionLiveRTMActivity injectMultiFunctionLiveRTMActivity(MultiFunctionLiveRTMActivity instance) {
    MultiFunctionLiveRTMActivity_MembersInjector.injectWatermarkPresenter(instance, getWatermarkPresenter());
    MultiFunctionLiveRTMActivity_MembersInjector.injectLivePullUrlPresenter(instance, getLivePullUrlPresenter());
    return instance;
  }
  private MultiFunctionLiveRTMActivity2 injectMultiFunctionLiveRTMActivity2(MultiFunctionLiveRTMActivity2 instance) {
    MultiFunctionLiveRTMActivity2_MembersInjector.injectWatermarkPresenter(instance, getWatermarkPresenter());
    MultiFunctionLiveRTMActivity2_MembersInjector.injectLivePullUrlPresenter(instance, getLivePullUrlPresenter());
    return instance;
  }
  private LargeClassActivity injectLargeClassActivity(LargeClassActivity instance) {
    LargeClassActivity_MembersInjector.injectWatermarkPresenter(instance, getWatermarkPresenter());
    LargeClassActivity_MembersInjector.injectLivePullUrlPresenter(instance, getLivePullUrlPresenter());
    return instance;
  }
  private SmallClassActivity injectSmallClassActivity(SmallClassActivity instance) {
    SmallClassActivity_MembersInjector.injectWatermarkPresenter(instance, getWatermarkPresenter());
    SmallClassActivity_MembersInjector.injectLivePullUrlPresenter(instance, getLivePullUrlPresenter());
    return instance;
  }

  /**
   * Same two-presenter pattern as the screens above, keyed on ClassLiveActivity even though the
   * inject parameter is named interactionActivity.
   */
  private ClassLiveActivity injectClassLiveActivity(ClassLiveActivity instance) {
    ClassLiveActivity_MembersInjector.injectWatermarkPresenter(instance, getWatermarkPresenter());
    ClassLiveActivity_MembersInjector.injectLivePullUrlPresenter(instance, getLivePullUrlPresenter());
    return instance;
  }

  private InteractionActivity injectInteractionActivity(InteractionActivity instance) {
    InteractionActivity_MembersInjector.injectWatermarkPresenter(instance, getWatermarkPresenter());
    InteractionActivity_MembersInjector.injectLivePullUrlPresenter(instance, getLivePullUrlPresenter());
    return instance;
  }

  /**
   * Collects the three required dependencies. Each setter rejects null at once and returns this
   * for chaining, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private WatermarkModule watermarkModule;

    private LivePullUrlModule livePullUrlModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder watermarkModule(WatermarkModule watermarkModule) {
      this.watermarkModule = Preconditions.checkNotNull(watermarkModule);
      return this;
    }

    public Builder livePullUrlModule(LivePullUrlModule livePullUrlModule) {
      this.livePullUrlModule = Preconditions.checkNotNull(livePullUrlModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Checks watermark, then pull-URL, then net, and throws on the first one still unset. For
     * example, builder().netComponent(n).build() fails naming WatermarkModule even though
     * LivePullUrlModule is also missing. Every successful call returns a new component.
     */
    public LivePPTComponent build() {
      Preconditions.checkBuilderRequirement(watermarkModule, WatermarkModule.class);
      Preconditions.checkBuilderRequirement(livePullUrlModule, LivePullUrlModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerLivePPTComponent(watermarkModule, livePullUrlModule, netComponent);
    }
  }
}
