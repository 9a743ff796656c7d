/*
 * Gives MessageActivity a ClearAllMessagePresenter built from a ClearAllMessageModule's view and
 * the NetComponent's ApiService. The Builder gathers both inputs, and build refuses to continue
 * unless both were set. Every inject call creates a new presenter rather than reusing an earlier
 * one.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ClearAllMessageModule;
import com.brarovia.newyunketang.injector.modules.ClearAllMessageModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.ClearAllMessagePresenter;
import com.brarovia.newyunketang.view.home.activity.MessageActivity;
import com.brarovia.newyunketang.view.home.activity.MessageActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMessageContainerComponent implements MessageContainerComponent {
  private final NetComponent netComponent;

  private final ClearAllMessageModule clearAllMessageModule;

  private DaggerMessageContainerComponent(
      ClearAllMessageModule clearAllMessageModuleParam, NetComponent netComponentParam) {
    this.netComponent = netComponentParam;
    this.clearAllMessageModule = clearAllMessageModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * This constructor takes the ApiService first and the view second. A null ApiService makes
   * checkNotNull throw a NullPointerException before the view is fetched or the presenter exists.
   */
  private ClearAllMessagePresenter getClearAllMessagePresenter() {
    return new ClearAllMessagePresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"),
        ClearAllMessageModule_GetViewFactory.getView(clearAllMessageModule));
  }

  @Override
  public void inject(MessageActivity messageActivity) {
    injectMessageActivity(messageActivity);
  }

  /**
   * Sets the single presenter on the activity and returns the same instance; inject ignores that
   * return value.
   */
  private MessageActivity injectMessageActivity(MessageActivity instance) {
    MessageActivity_MembersInjector.injectClearAllMessagePresenter(
        instance, getClearAllMessagePresenter());
    return instance;
  }

  /**
   * Setters fail fast on null and return the builder, and a repeated call overwrites the earlier
   * value.
   */
  public static final class Builder {
    private ClearAllMessageModule clearAllMessageModule;

    private NetComponent netComponent;

    private Builder() {}

    public Builder clearAllMessageModule(ClearAllMessageModule clearAllMessageModule) {
      this.clearAllMessageModule = Preconditions.checkNotNull(clearAllMessageModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Checks the ClearAllMessageModule first, so if both inputs are missing, the
     * IllegalStateException names that module.
     */
    public MessageContainerComponent build() {
      Preconditions.checkBuilderRequirement(clearAllMessageModule, ClearAllMessageModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerMessageContainerComponent(clearAllMessageModule, netComponent);
    }
  }
}
