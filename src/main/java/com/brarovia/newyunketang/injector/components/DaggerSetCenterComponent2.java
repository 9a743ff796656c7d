/*
 * Wires SetCenterFragment2 with four presenters (CheckVIP, DistributeInfo, ProfileMenusInfo and
 * UserBaseInfo). Each presenter pairs the view that its module supplies with the ApiService taken
 * from the shared NetComponent. The Builder gathers the four modules and the NetComponent,
 * rejecting null at each setter. build refuses to construct the component until all five are
 * present. The component then stores them in final fields. Every inject call builds fresh
 * presenters through the private getters and passes them to the fragment's members injector in a
 * fixed order, so nothing is cached between calls.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.DistributeInfoModule;
import com.brarovia.newyunketang.injector.modules.DistributeInfoModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.ProfileMenusModule;
import com.brarovia.newyunketang.injector.modules.ProfileMenusModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.UserBaseInfoModule;
import com.brarovia.newyunketang.injector.modules.UserBaseInfoModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.DistributeInfoPresenter;
import com.brarovia.newyunketang.presenter.ProfileMenusInfoPresenter;
import com.brarovia.newyunketang.presenter.UserBaseInfoPresenter;
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2;
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSetCenterComponent2 implements SetCenterComponent2 {
  /**
   * These references are fixed at construction and read again by every presenter getter on each
   * inject call.
   */
  private final CheckVIPModule checkVIPModule;

  private final NetComponent netComponent;

  private final DistributeInfoModule distributeInfoModule;

  private final ProfileMenusModule profileMenusModule;

  private final UserBaseInfoModule userBaseInfoModule;

  private DaggerSetCenterComponent2(
      CheckVIPModule checkVIPModuleParam,
      DistributeInfoModule distributeInfoModuleParam,
      ProfileMenusModule profileMenusModuleParam,
      UserBaseInfoModule userBaseInfoModuleParam,
      NetComponent netComponentParam) {
    this.checkVIPModule = checkVIPModuleParam;
    this.netComponent = netComponentParam;
    this.distributeInfoModule = distributeInfoModuleParam;
    this.profileMenusModule = profileMenusModuleParam;
    this.userBaseInfoModule = userBaseInfoModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new CheckVIPPresenter on each call. A null ApiService from netComponent raises
   * NullPointerException with the quoted message rather than reaching the presenter.
   */
  private CheckVIPPresenter getCheckVIPPresenter() {
    return new CheckVIPPresenter(CheckVIPModule_GetViewFactory.getView(checkVIPModule),Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same shape as the CheckVIP getter. Each getter asks netComponent for the ApiService
   * separately, so the presenters share a service only if netComponent returns the same object
   * each time.
   */
  private DistributeInfoPresenter getDistributeInfoPresenter() {
    return new DistributeInfoPresenter(DistributeInfoModule_GetViewFactory.getView(distributeInfoModule),Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unscoped like its siblings: two inject calls produce two distinct ProfileMenusInfoPresenter
   * objects.
   */
  private ProfileMenusInfoPresenter getProfileMenusInfoPresenter() {
    return new ProfileMenusInfoPresenter(ProfileMenusModule_GetViewFactory.getView(profileMenusModule),Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Last presenter built during injection; if its ApiService check fails, the three presenters
   * before it have already been handed to the fragment.
   */
  private UserBaseInfoPresenter getUserBaseInfoPresenter() {
    return new UserBaseInfoPresenter(UserBaseInfoModule_GetViewFactory.getView(userBaseInfoModule),Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(SetCenterFragment2 setCenterFragment2) {
    // Delegates to the private helper, which returns the instance; that return value is discarded
    // here.
    injectSetCenterFragment2(setCenterFragment2);
  }

  /**
   * Each presenter is built just before its hand-off, in this order. For example, a
   * NullPointerException from getDistributeInfoPresenter leaves the CheckVIP hand-off done and
   * skips the remaining two presenters.
   */
  private SetCenterFragment2 injectSetCenterFragment2(SetCenterFragment2 instance) {
    SetCenterFragment2_MembersInjector.injectCheckVIPPresenter(instance, getCheckVIPPresenter());
    SetCenterFragment2_MembersInjector.injectDistributeInfoPresenter(instance, getDistributeInfoPresenter());
    SetCenterFragment2_MembersInjector.injectProfileMenusInfoPresenter(instance, getProfileMenusInfoPresenter());
    SetCenterFragment2_MembersInjector.injectUserBaseInfoPresenter(instance, getUserBaseInfoPresenter());
    return instance;
  }

  /**
   * Holds inputs until build. Every setter throws NullPointerException on null immediately, and
   * calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private CheckVIPModule checkVIPModule;

    private DistributeInfoModule distributeInfoModule;

    private ProfileMenusModule profileMenusModule;

    private UserBaseInfoModule userBaseInfoModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder checkVIPModule(CheckVIPModule checkVIPModuleParam) {
      this.checkVIPModule = Preconditions.checkNotNull(checkVIPModuleParam);
      return this;
    }

    public Builder distributeInfoModule(DistributeInfoModule distributeInfoModuleParam) {
      this.distributeInfoModule = Preconditions.checkNotNull(distributeInfoModuleParam);
      return this;
    }

    public Builder profileMenusModule(ProfileMenusModule profileMenusModuleParam) {
      this.profileMenusModule = Preconditions.checkNotNull(profileMenusModuleParam);
      return this;
    }

    public Builder userBaseInfoModule(UserBaseInfoModule userBaseInfoModuleParam) {
      this.userBaseInfoModule = Preconditions.checkNotNull(userBaseInfoModuleParam);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    /**
     * Checks run in declaration order, and the first unset input throws IllegalStateException
     * naming its class. If only netComponent is missing, four checks pass and the fifth throws.
     * Calling build twice yields two components that share the same module objects.
     */
    public SetCenterComponent2 build() {
      Preconditions.checkBuilderRequirement(checkVIPModule, CheckVIPModule.class);
      Preconditions.checkBuilderRequirement(distributeInfoModule, DistributeInfoModule.class);
      Preconditions.checkBuilderRequirement(profileMenusModule, ProfileMenusModule.class);
      Preconditions.checkBuilderRequirement(userBaseInfoModule, UserBaseInfoModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerSetCenterComponent2(checkVIPModule, distributeInfoModule, profileMenusModule, userBaseInfoModule, netComponent);
    }
  }
}
