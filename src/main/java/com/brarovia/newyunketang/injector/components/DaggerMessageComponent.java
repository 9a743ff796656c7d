/*
 * Supplies MessageFragment with a MessagePresenter. The Builder takes a MessageModule and a
 * NetComponent, and build checks that both were set. Each inject call makes a new presenter from
 * the module's view and the NetComponent's ApiService and sets it on the fragment.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.MessageModule;
import com.brarovia.newyunketang.injector.modules.MessageModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.MessagePresenter;
import com.brarovia.newyunketang.view.home.fragment.MessageFragment;
import com.brarovia.newyunketang.view.home.fragment.MessageFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMessageComponent implements MessageComponent {
  private final MessageModule messageModule;

  private final NetComponent netComponent;

  private DaggerMessageComponent(MessageModule messageModuleParam, NetComponent netComponentParam) {
    this.messageModule = messageModuleParam;
    this.netComponent = netComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view goes first and the ApiService second. A null from getApiService makes checkNotNull
   * throw a NullPointerException, so no presenter is built with a null service. No instance is
   * kept, so each call returns a fresh presenter.
   */
  private MessagePresenter getMessagePresenter() {
    return new MessagePresenter(
        MessageModule_GetViewFactory.getView(messageModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(MessageFragment messageFragment) {
    injectMessageFragment(messageFragment);
  }

  /**
   * If presenter creation throws, the fragment is left untouched, because the injector runs only
   * after the presenter exists.
   */
  private MessageFragment injectMessageFragment(MessageFragment instance) {
    MessageFragment_MembersInjector.injectMessagePresenter(instance, getMessagePresenter());
    return instance;
  }

  /**
   * Both setters reject null at once and return the builder for chaining. build throws an
   * IllegalStateException naming whichever input was never set, checking the MessageModule first.
   */
  public static final class Builder {
    private MessageModule messageModule;

    private NetComponent netComponent;

    private Builder() {}

    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    public MessageComponent build() {
      Preconditions.checkBuilderRequirement(messageModule, MessageModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerMessageComponent(messageModule, netComponent);
    }
  }
}
