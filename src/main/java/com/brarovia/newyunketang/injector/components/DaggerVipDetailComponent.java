/*
 * Populates a VipDetailActivity with three presenters, one each for free lessons, VIP explanation
 * and VIP checking. The Builder gathers the three matching modules and a NetComponent, and build
 * insists on all four. Every inject call builds a new presenter from each module's view and the
 * NetComponent's API service, then assigns it through the activity's members injector. The
 * component keeps only the modules and the NetComponent, never the presenters.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.VIPExplainModule;
import com.brarovia.newyunketang.injector.modules.VIPExplainModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.VIPFreeLessonModule;
import com.brarovia.newyunketang.injector.modules.VIPFreeLessonModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.VIPExplainPresenter;
import com.brarovia.newyunketang.presenter.VIPFreeLessonPresenter;
import com.brarovia.newyunketang.view.manage.activity.VipDetailActivity;
import com.brarovia.newyunketang.view.manage.activity.VipDetailActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerVipDetailComponent implements VipDetailComponent {
  private final VIPFreeLessonModule vIPFreeLessonModule;

  private final VIPExplainModule vIPExplainModule;

  private final CheckVIPModule checkVIPModule;

  private final NetComponent netComponent;

  /**
   * The constructor is private, and build is its only caller, so all four fields are guaranteed
   * non-null once construction finishes.
   */
  private DaggerVipDetailComponent(
      VIPFreeLessonModule vIPFreeLessonModuleParam,
      VIPExplainModule vIPExplainModuleParam,
      CheckVIPModule checkVIPModuleParam,
      NetComponent netComponentParam) {
    this.vIPFreeLessonModule = vIPFreeLessonModuleParam;
    this.netComponent = netComponentParam;
    this.vIPExplainModule = vIPExplainModuleParam;
    this.checkVIPModule = checkVIPModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A fresh presenter is returned on every call. If the NetComponent returns null for the API
   * service, checkNotNull throws a NullPointerException with the message below.
   */
  private VIPFreeLessonPresenter getVIPFreeLessonPresenter() {
    return new VIPFreeLessonPresenter(
        VIPFreeLessonModule_GetViewFactory.getView(vIPFreeLessonModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private VIPExplainPresenter getVIPExplainPresenter() {
    return new VIPExplainPresenter(
        VIPExplainModule_GetViewFactory.getView(vIPExplainModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private CheckVIPPresenter getCheckVIPPresenter() {
    // This follows the same pattern as the other two factories: the view comes from
    // CheckVIPModule's factory, and the API service comes from the shared NetComponent.
    return new CheckVIPPresenter(
        CheckVIPModule_GetViewFactory.getView(checkVIPModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(VipDetailActivity vipDetailActivity) {
    injectVipDetailActivity(vipDetailActivity);
  }

  /**
   * Assignment runs in the order free lesson, explain, check. If creating a later presenter
   * throws, the earlier ones are already set on the activity.
   */
  private VipDetailActivity injectVipDetailActivity(VipDetailActivity instance) {
    VipDetailActivity_MembersInjector.injectVipFreeLessonPresenter(
        instance, getVIPFreeLessonPresenter());
    VipDetailActivity_MembersInjector.injectVipExplainPresenter(
        instance, getVIPExplainPresenter());
    VipDetailActivity_MembersInjector.injectCheckVIPPresenter(
        instance, getCheckVIPPresenter());
    return instance;
  }

  public static final class Builder {
    private VIPFreeLessonModule vIPFreeLessonModule;

    private VIPExplainModule vIPExplainModule;

    private CheckVIPModule checkVIPModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The argument is null-checked on entry, so a null module never reaches build.
     */
    public Builder vIPFreeLessonModule(VIPFreeLessonModule vIPFreeLessonModule) {
      this.vIPFreeLessonModule = Preconditions.checkNotNull(vIPFreeLessonModule);
      return this;
    }

    public Builder vIPExplainModule(VIPExplainModule vIPExplainModule) {
      this.vIPExplainModule = Preconditions.checkNotNull(vIPExplainModule);
      return this;
    }

    public Builder checkVIPModule(CheckVIPModule checkVIPModule) {
      this.checkVIPModule = Preconditions.checkNotNull(checkVIPModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Requirements are checked in this order, and the first absent dependency triggers an
     * IllegalStateException naming its class.
     */
    public VipDetailComponent build() {
      Preconditions.checkBuilderRequirement(vIPFreeLessonModule, VIPFreeLessonModule.class);
      Preconditions.checkBuilderRequirement(vIPExplainModule, VIPExplainModule.class);
      Preconditions.checkBuilderRequirement(checkVIPModule, CheckVIPModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerVipDetailComponent(
          vIPFreeLessonModule, vIPExplainModule, checkVIPModule, netComponent);
    }
  }
}
