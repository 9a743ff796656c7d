/*
 * Wires SetActivity with three presenters for version checking, school authentication and user
 * destruction, each built from its module's view and the NetComponent's ApiService. The Builder
 * collects three modules plus the NetComponent, and build fails on the first one left unset. After
 * construction the component holds them in final fields. Each inject call creates new presenters
 * through the private getters and hands them to the activity in a fixed order.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CheckVersionModule;
import com.brarovia.newyunketang.injector.modules.CheckVersionModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.DestroyUserModule;
import com.brarovia.newyunketang.injector.modules.DestroyUserModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.CheckVersionPresenter;
import com.brarovia.newyunketang.presenter.DestroyUserPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.view.manage.activity.SetActivity;
import com.brarovia.newyunketang.view.manage.activity.SetActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSetComponent implements SetComponent {
  /**
   * Set once by the constructor; the three presenter getters read these fields on every injection.
   */
  private final CheckVersionModule checkVersionModule;

  private final NetComponent netComponent;

  private final SchoolAuthModule schoolAuthModule;

  private final DestroyUserModule destroyUserModule;

  private DaggerSetComponent(
      CheckVersionModule checkVersionModuleParam,
      SchoolAuthModule schoolAuthModuleParam,
      DestroyUserModule destroyUserModuleParam,
      NetComponent netComponentParam) {
    this.checkVersionModule = checkVersionModuleParam;
    this.netComponent = netComponentParam;
    this.schoolAuthModule = schoolAuthModuleParam;
    this.destroyUserModule = destroyUserModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter per call. netComponent.getApiService() must not return null, otherwise
   * NullPointerException with the quoted message is thrown here.
   */
  private CheckVersionPresenter getCheckVersionPresenter() {
    return new CheckVersionPresenter(CheckVersionModule_GetViewFactory.getView(checkVersionModule),Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same pattern, using schoolAuthModule for the view and a separately requested ApiService.
   */
  private SchoolAuthPresenter getSchoolAuthPresenter() {
    return new SchoolAuthPresenter(SchoolAuthModule_GetViewFactory.getView(schoolAuthModule),Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unscoped: injecting two activities gives each its own DestroyUserPresenter.
   */
  private DestroyUserPresenter getDestroyUserPresenter() {
    return new DestroyUserPresenter(DestroyUserModule_GetViewFactory.getView(destroyUserModule),Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(SetActivity setActivity) {
    injectSetActivity(setActivity);
  }

  /**
   * Presenters are built and handed over one at a time in this order. A failure while building the
   * SchoolAuth presenter leaves the CheckVersion hand-off done and skips DestroyUser.
   */
  private SetActivity injectSetActivity(SetActivity instance) {
    SetActivity_MembersInjector.injectCheckVersionPresenter(instance, getCheckVersionPresenter());
    SetActivity_MembersInjector.injectSchoolAuthPresenter(instance, getSchoolAuthPresenter());
    SetActivity_MembersInjector.injectDestroyUserPresenter(instance, getDestroyUserPresenter());
    return instance;
  }

  /**
   * Setters reject null immediately with NullPointerException and may be called repeatedly, with
   * the last value kept.
   */
  public static final class Builder {
    private CheckVersionModule checkVersionModule;

    private SchoolAuthModule schoolAuthModule;

    private DestroyUserModule destroyUserModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder checkVersionModule(CheckVersionModule checkVersionModuleParam) {
      this.checkVersionModule = Preconditions.checkNotNull(checkVersionModuleParam);
      return this;
    }

    public Builder schoolAuthModule(SchoolAuthModule schoolAuthModuleParam) {
      this.schoolAuthModule = Preconditions.checkNotNull(schoolAuthModuleParam);
      return this;
    }

    public Builder destroyUserModule(DestroyUserModule destroyUserModuleParam) {
      this.destroyUserModule = Preconditions.checkNotNull(destroyUserModuleParam);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    /**
     * IllegalStateException names the first missing input in this order. The builder stays usable,
     * so repeated builds share the same module instances.
     */
    public SetComponent build() {
      Preconditions.checkBuilderRequirement(checkVersionModule, CheckVersionModule.class);
      Preconditions.checkBuilderRequirement(schoolAuthModule, SchoolAuthModule.class);
      Preconditions.checkBuilderRequirement(destroyUserModule, DestroyUserModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerSetComponent(checkVersionModule, schoolAuthModule, destroyUserModule, netComponent);
    }
  }
}
