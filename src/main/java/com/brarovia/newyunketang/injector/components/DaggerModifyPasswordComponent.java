/*
 * Equips ModifyPasswordActivity with a ModifyPasswordPresenter. The Builder holds a
 * ModifyPasswordModule and a NetComponent, and build checks that both were supplied before
 * constructing the component. inject then creates a new presenter from the module's view and the
 * NetComponent's ApiService on every call and sets it on the activity.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ModifyPasswordModule;
import com.brarovia.newyunketang.injector.modules.ModifyPasswordModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.ModifyPasswordPresenter;
import com.brarovia.newyunketang.view.manage.activity.ModifyPasswordActivity;
import com.brarovia.newyunketang.view.manage.activity.ModifyPasswordActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerModifyPasswordComponent implements ModifyPasswordComponent {
  private final ModifyPasswordModule modifyPasswordModule;

  private final NetComponent netComponent;

  private DaggerModifyPasswordComponent(
      ModifyPasswordModule modifyPasswordModuleParam, NetComponent netComponentParam) {
    this.modifyPasswordModule = modifyPasswordModuleParam;
    this.netComponent = netComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view is the first argument and the ApiService the second. If getApiService returns null,
   * checkNotNull throws a NullPointerException with the message below instead of passing null on.
   */
  private ModifyPasswordPresenter getModifyPasswordPresenter() {
    return new ModifyPasswordPresenter(
        ModifyPasswordModule_GetViewFactory.getView(modifyPasswordModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ModifyPasswordActivity modifyPasswordActivity) {
    injectModifyPasswordActivity(modifyPasswordActivity);
  }

  /**
   * The presenter is fully built before the injector runs, so a failure above leaves the activity
   * unchanged.
   */
  private ModifyPasswordActivity injectModifyPasswordActivity(ModifyPasswordActivity instance) {
    ModifyPasswordActivity_MembersInjector.injectModifyPasswordPresenter(
        instance, getModifyPasswordPresenter());
    return instance;
  }

  /**
   * Setters throw at once on null and return the builder, and calling one twice keeps only the
   * last value.
   */
  public static final class Builder {
    private ModifyPasswordModule modifyPasswordModule;

    private NetComponent netComponent;

    private Builder() {}

    public Builder modifyPasswordModule(ModifyPasswordModule modifyPasswordModule) {
      this.modifyPasswordModule = Preconditions.checkNotNull(modifyPasswordModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Requires both inputs. The first one found unset, checked in the order shown, is reported in
     * an IllegalStateException.
     */
    public ModifyPasswordComponent build() {
      Preconditions.checkBuilderRequirement(modifyPasswordModule, ModifyPasswordModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerModifyPasswordComponent(modifyPasswordModule, netComponent);
    }
  }
}
