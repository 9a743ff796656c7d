/*
 * Gives a LaunchForgotPasswordFragment two presenters: a ForgotPasswordPresenter and a
 * GetSMSCodePresenter. The Builder must receive a ForgotPasswordModule, an SMSCodeModule and a
 * NetComponent before build() succeeds. Each inject call constructs both presenters afresh. They
 * take their views from different modules but obtain the ApiService from the same NetComponent,
 * with one getApiService call per presenter.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ForgotPasswordModule;
import com.brarovia.newyunketang.injector.modules.ForgotPasswordModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.SMSCodeModule;
import com.brarovia.newyunketang.injector.modules.SMSCodeModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.ForgotPasswordPresenter;
import com.brarovia.newyunketang.presenter.GetSMSCodePresenter;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchForgotPasswordFragment;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchForgotPasswordFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerForgotPasswordComponent implements ForgotPasswordComponent {
  private final NetComponent netComponent;

  private final ForgotPasswordModule forgotPasswordModule;

  private final SMSCodeModule sMSCodeModule;

  /**
   * The three inputs are stored once here and read by both presenter getters on every injection.
   */
  private DaggerForgotPasswordComponent(ForgotPasswordModule forgotPasswordModuleParam, SMSCodeModule sMSCodeModuleParam, NetComponent netComponentParam) {
    this.forgotPasswordModule = forgotPasswordModuleParam;
    this.netComponent = netComponentParam;
    this.sMSCodeModule = sMSCodeModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the view first and the ApiService second; a null ApiService throws NullPointerException
   * here before any presenter exists.
   */
  private ForgotPasswordPresenter getForgotPasswordPresenter() {
    return new ForgotPasswordPresenter(ForgotPasswordModule_GetViewFactory.getView(forgotPasswordModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same argument order as the getter above, with its own separate getApiService call and null
   * check, and its view from the SMS code module instead.
   */
  private GetSMSCodePresenter getGetSMSCodePresenter() {
    return new GetSMSCodePresenter(SMSCodeModule_GetViewFactory.getView(sMSCodeModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(LaunchForgotPasswordFragment fragment) {
    injectLaunchForgotPasswordFragment(fragment);
  }

  /**
   * The ForgotPasswordPresenter is built and injected before the GetSMSCodePresenter is
   * constructed. If the second getApiService call returns null, the fragment is left holding only
   * the first presenter.
   */
  private LaunchForgotPasswordFragment injectLaunchForgotPasswordFragment(LaunchForgotPasswordFragment instance) {
    LaunchForgotPasswordFragment_MembersInjector.injectForgotPasswordPresenter(instance, getForgotPasswordPresenter());
    LaunchForgotPasswordFragment_MembersInjector.injectGetSMSCodePresenter(instance, getGetSMSCodePresenter());
    return instance;
  }

  public static final class Builder {
    private ForgotPasswordModule forgotPasswordModule;

    private SMSCodeModule sMSCodeModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder forgotPasswordModule(ForgotPasswordModule forgotPasswordModuleParam) {
      this.forgotPasswordModule = Preconditions.checkNotNull(forgotPasswordModuleParam);
      return this;
    }

    public Builder sMSCodeModule(SMSCodeModule sMSCodeModuleParam) {
      this.sMSCodeModule = Preconditions.checkNotNull(sMSCodeModuleParam);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    /**
     * Checks run in the order ForgotPasswordModule, SMSCodeModule, NetComponent. For example, with
     * only the NetComponent set, the message names ForgotPasswordModule.
     */
    public ForgotPasswordComponent build() {
      if (forgotPasswordModule == null) {
        throw new IllegalStateException(ForgotPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (sMSCodeModule == null) {
        throw new IllegalStateException(SMSCodeModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgotPasswordComponent(forgotPasswordModule, sMSCodeModule, netComponent);
    }
  }
}
