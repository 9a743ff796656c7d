/*
 * Gives MessageDetailActivity a ReadMessagePresenter. The Builder collects a ReadMessageModule and
 * a NetComponent, and build insists both were set. Each inject call then builds a fresh presenter
 * from the NetComponent's ApiService and the module's view and sets it on the activity.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ReadMessageModule;
import com.brarovia.newyunketang.injector.modules.ReadMessageModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.ReadMessagePresenter;
import com.brarovia.newyunketang.view.home.activity.MessageDetailActivity;
import com.brarovia.newyunketang.view.home.activity.MessageDetailActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMessageDetailComponent implements MessageDetailComponent {
  private final NetComponent netComponent;

  private final ReadMessageModule readMessageModule;

  private DaggerMessageDetailComponent(
      ReadMessageModule readMessageModuleParam, NetComponent netComponentParam) {
    this.netComponent = netComponentParam;
    this.readMessageModule = readMessageModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The ApiService is passed first and the view second. checkNotNull turns a null from
   * getApiService into a NullPointerException, so the presenter never receives a null service. A
   * new presenter is made on every call.
   */
  private ReadMessagePresenter getReadMessagePresenter() {
    return new ReadMessagePresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"),
        ReadMessageModule_GetViewFactory.getView(readMessageModule));
  }

  @Override
  public void inject(MessageDetailActivity messageDetailActivity) {
    injectMessageDetailActivity(messageDetailActivity);
  }

  /**
   * Returns the same activity it was given after setting its presenter; inject discards the
   * result.
   */
  private MessageDetailActivity injectMessageDetailActivity(MessageDetailActivity instance) {
    MessageDetailActivity_MembersInjector.injectReadMessagePresenter(
        instance, getReadMessagePresenter());
    return instance;
  }

  /**
   * Both setters reject null immediately and return the builder for chaining.
   */
  public static final class Builder {
    private ReadMessageModule readMessageModule;

    private NetComponent netComponent;

    private Builder() {}

    public Builder readMessageModule(ReadMessageModule readMessageModule) {
      this.readMessageModule = Preconditions.checkNotNull(readMessageModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * An unset input makes checkBuilderRequirement throw an IllegalStateException naming its
     * class; the ReadMessageModule is checked before the NetComponent.
     */
    public MessageDetailComponent build() {
      Preconditions.checkBuilderRequirement(readMessageModule, ReadMessageModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerMessageDetailComponent(readMessageModule, netComponent);
    }
  }
}
