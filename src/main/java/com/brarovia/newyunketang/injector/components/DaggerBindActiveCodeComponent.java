/*
 * Implements BindActiveCodeComponent: a Builder collects an ActiveCodeModule and a NetComponent,
 * and build refuses to proceed unless both are set. Each inject call then creates a fresh
 * ActiveCodePresenter from the module's view and the NetComponent's API service, and stores it in
 * the activity. No presenter is cached, so every inject call builds a new one.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ActiveCodeModule;
import com.brarovia.newyunketang.injector.modules.ActiveCodeModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.ActiveCodePresenter;
import com.brarovia.newyunketang.view.manage.activity.BindActiveCodeActivity;
import com.brarovia.newyunketang.view.manage.activity.BindActiveCodeActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBindActiveCodeComponent implements BindActiveCodeComponent {
  private final ActiveCodeModule activeCodeModule;

  private final NetComponent netComponent;

  private DaggerBindActiveCodeComponent(Builder builder) {
    this.activeCodeModule = builder.activeCodeModule;
    this.netComponent = builder.netComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BindActiveCodeActivity bindActiveCodeActivity) {
    injectBindActiveCodeActivity(bindActiveCodeActivity);
  }

  /**
   * Throws with the quoted message if the NetComponent hands back a null API service; the view
   * obtained through the module's getView factory is passed on as given.
   */
  private ActiveCodePresenter getActiveCodePresenter() {
    return new ActiveCodePresenter(
        ActiveCodeModule_GetViewFactory.getView(activeCodeModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private BindActiveCodeActivity injectBindActiveCodeActivity(
      BindActiveCodeActivity instance) {
    BindActiveCodeActivity_MembersInjector.injectActiveCodePresenter(
        instance, getActiveCodePresenter());
    return instance;
  }

  public static final class Builder {
    private ActiveCodeModule activeCodeModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull, so a null argument fails here rather than later
     * in build.
     */
    public Builder activeCodeModule(ActiveCodeModule activeCodeModule) {
      this.activeCodeModule = Preconditions.checkNotNull(activeCodeModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * checkBuilderRequirement fails if either setter was never called, so both must be called
     * before build.
     */
    public BindActiveCodeComponent build() {
      Preconditions.checkBuilderRequirement(activeCodeModule, ActiveCodeModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerBindActiveCodeComponent(this);
    }
  }
}
