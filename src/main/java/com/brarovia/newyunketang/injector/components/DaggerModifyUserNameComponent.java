/*
 * The Builder gathers a ModifyUserNameModule and a NetComponent, and build rejects them unless
 * both were set. inject then passes a newly made presenter straight to the activity's members
 * injector.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ModifyUserNameModule;
import com.brarovia.newyunketang.injector.modules.ModifyUserNameModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.ModifyUserNamePresenter;
import com.brarovia.newyunketang.view.manage.activity.ModifyUserNameActivity;
import com.brarovia.newyunketang.view.manage.activity.ModifyUserNameActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Builds ModifyUserNameActivity's presenter from the module's view and the NetComponent's
 * ApiService, anew for each inject call.
 */
public final class DaggerModifyUserNameComponent implements ModifyUserNameComponent {
  private final ModifyUserNameModule modifyUserNameModule;

  private final NetComponent netComponent;

  private DaggerModifyUserNameComponent(ModifyUserNameModule modifyUserNameModuleParam,
      NetComponent netComponentParam) {
    this.modifyUserNameModule = modifyUserNameModuleParam;
    this.netComponent = netComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view is passed first and the ApiService second. A null from getApiService makes
   * checkNotNull throw a NullPointerException, so the presenter is never constructed with a null
   * service.
   */
  private ModifyUserNamePresenter getModifyUserNamePresenter() {
    return new ModifyUserNamePresenter(
        ModifyUserNameModule_GetViewFactory.getView(modifyUserNameModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injects in one step, with no helper that returns the activity. If presenter creation throws,
   * nothing is set on the activity.
   */
  @Override
  public void inject(ModifyUserNameActivity modifyUserNameActivity) {
    ModifyUserNameActivity_MembersInjector.injectModifyUserNamePresenter(
        modifyUserNameActivity, getModifyUserNamePresenter());
  }

  /**
   * Both setters reject null at once and return the builder for chaining, and a later call
   * replaces the earlier value.
   */
  public static final class Builder {
    private ModifyUserNameModule modifyUserNameModule;

    private NetComponent netComponent;

    private Builder() {}

    public Builder modifyUserNameModule(ModifyUserNameModule modifyUserNameModule) {
      this.modifyUserNameModule = Preconditions.checkNotNull(modifyUserNameModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * The ModifyUserNameModule is checked before the NetComponent, so an IllegalStateException
     * names whichever of those is first found unset.
     */
    public ModifyUserNameComponent build() {
      Preconditions.checkBuilderRequirement(modifyUserNameModule, ModifyUserNameModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerModifyUserNameComponent(modifyUserNameModule, netComponent);
    }
  }
}
