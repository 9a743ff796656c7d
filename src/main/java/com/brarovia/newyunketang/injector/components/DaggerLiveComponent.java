/*
 * Builds four presenters for LiveActivity and injects them one after another through Dagger's
 * member injector. A Builder from builder() must receive four modules and a NetComponent before
 * build() creates the component. Each inject call makes new presenters. Each presenter pairs the
 * view from its own module's getView factory with an API service fetched from netComponent for
 * that presenter. Only the module and NetComponent references persist in the component between
 * calls.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CheckLiveAuthModel;
import com.brarovia.newyunketang.injector.modules.CheckLiveAuthModel_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.CollectLessonModule;
import com.brarovia.newyunketang.injector.modules.CollectLessonModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.LivePullUrlModule;
import com.brarovia.newyunketang.injector.modules.LivePullUrlModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.PayFreeOrderModule;
import com.brarovia.newyunketang.injector.modules.PayFreeOrderModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.CheckLiveAuthPresenter;
import com.brarovia.newyunketang.presenter.CollectLessonPresenter;
import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.PayFreeOrderPresenter;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.live.activity.LiveActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLiveComponent implements LiveComponent {
  private final CollectLessonModule collectLessonModule;

  /**
   * Shared source of the API service; getApiService is called once for each of the four presenters
   * built per inject.
   */
  private final NetComponent netComponent;

  private final LivePullUrlModule livePullUrlModule;

  /**
   * Supplies the view for CheckLiveAuthPresenter through its getView factory.
   */
  private final CheckLiveAuthModel checkLiveAuthModel;

  private final PayFreeOrderModule payFreeOrderModule;

  /**
   * Parameters follow the Builder's argument order, not the field order. All five types differ, so
   * a swapped argument does not compile.
   */
  private DaggerLiveComponent(
      LivePullUrlModule livePullUrlModuleParam,
      CheckLiveAuthModel checkLiveAuthModelParam,
      CollectLessonModule collectLessonModuleParam,
      PayFreeOrderModule payFreeOrderModuleParam,
      NetComponent netComponentParam) {
    this.collectLessonModule = collectLessonModuleParam;
    this.netComponent = netComponentParam;
    this.livePullUrlModule = livePullUrlModuleParam;
    this.checkLiveAuthModel = checkLiveAuthModelParam;
    this.payFreeOrderModule = payFreeOrderModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter each call, with the view first and the API service second. A null API
   * service throws NullPointerException with the message.
   */
  private CollectLessonPresenter getCollectLessonPresenter() {
    return new CollectLessonPresenter(
        CollectLessonModule_GetViewFactory.getView(collectLessonModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private LivePullUrlPresenter getLivePullUrlPresenter() {
    return new LivePullUrlPresenter(
        LivePullUrlModule_GetViewFactory.getView(livePullUrlModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only presenter in this component whose constructor takes the API service first and the
   * view second. The other three take the view first.
   */
  private CheckLiveAuthPresenter getCheckLiveAuthPresenter() {
    return new CheckLiveAuthPresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"),
        CheckLiveAuthModel_GetViewFactory.getView(checkLiveAuthModel));
  }

  /**
   * View first and API service second, like the collect-lesson and live pull URL presenters.
   */
  private PayFreeOrderPresenter getPayFreeOrderPresenter() {
    return new PayFreeOrderPresenter(
        PayFreeOrderModule_GetViewFactory.getView(payFreeOrderModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(LiveActivity liveActivity) {
    injectLiveActivity(liveActivity);
  }

  /**
   * Injects in a fixed order: collect lesson, live pull URL, live auth check, then free order.
   * Presenters are built one at a time just before injection. If a later getApiService call
   * returns null, the presenters already injected remain on the activity and the rest are skipped.
   */
  private LiveActivity injectLiveActivity(LiveActivity instance) {
    LiveActivity_MembersInjector.injectCollectLessonPresenter(
        instance, getCollectLessonPresenter());
    LiveActivity_MembersInjector.injectLivePullUrlPresenter(
        instance, getLivePullUrlPresenter());
    LiveActivity_MembersInjector.injectCheckLiveAuthPresenter(
        instance, getCheckLiveAuthPresenter());
    LiveActivity_MembersInjector.injectPayFreeOrderPresenter(
        instance, getPayFreeOrderPresenter());
    return instance;
  }

  /**
   * Setters reject null immediately with NullPointerException, so each field is either unset or
   * non-null when build runs.
   */
  public static final class Builder {
    private LivePullUrlModule livePullUrlModule;

    private CheckLiveAuthModel checkLiveAuthModel;

    private CollectLessonModule collectLessonModule;

    private PayFreeOrderModule payFreeOrderModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder livePullUrlModule(LivePullUrlModule livePullUrlModule) {
      this.livePullUrlModule = Preconditions.checkNotNull(livePullUrlModule);
      return this;
    }

    public Builder checkLiveAuthModel(CheckLiveAuthModel checkLiveAuthModel) {
      this.checkLiveAuthModel = Preconditions.checkNotNull(checkLiveAuthModel);
      return this;
    }

    public Builder collectLessonModule(CollectLessonModule collectLessonModule) {
      this.collectLessonModule = Preconditions.checkNotNull(collectLessonModule);
      return this;
    }

    public Builder payFreeOrderModule(PayFreeOrderModule payFreeOrderModule) {
      this.payFreeOrderModule = Preconditions.checkNotNull(payFreeOrderModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Checks the five values in this order and stops at the first missing one, naming its class.
     * Example: if only netComponent was set, the error names LivePullUrlModule, the first in the
     * list.
     */
    public LiveComponent build() {
      Preconditions.checkBuilderRequirement(livePullUrlModule, LivePullUrlModule.class);
      Preconditions.checkBuilderRequirement(checkLiveAuthModel, CheckLiveAuthModel.class);
      Preconditions.checkBuilderRequirement(collectLessonModule, CollectLessonModule.class);
      Preconditions.checkBuilderRequirement(payFreeOrderModule, PayFreeOrderModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerLiveComponent(
          livePullUrlModule,
          checkLiveAuthModel,
          collectLessonModule,
          payFreeOrderModule,
          netComponent);
    }
  }
}
