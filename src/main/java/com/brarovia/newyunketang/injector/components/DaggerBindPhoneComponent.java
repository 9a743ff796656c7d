/*
 * Implements BindPhoneComponent for two screens: the Builder gathers an SMSCodeModule, a
 * BindPhoneModule and a NetComponent, and build checks that all three are set. Each inject call
 * creates a new GetSMSCodePresenter and a new BindPhonePresenter, each pairing its own module's
 * view with the NetComponent's API service, and writes them into the fragment or the activity. The
 * two screens receive the presenters in opposite order, and nothing is kept between calls.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.BindPhoneModule;
import com.brarovia.newyunketang.injector.modules.BindPhoneModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.SMSCodeModule;
import com.brarovia.newyunketang.injector.modules.SMSCodeModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.BindPhonePresenter;
import com.brarovia.newyunketang.presenter.GetSMSCodePresenter;
import com.brarovia.newyunketang.view.manage.activity.BindPhoneActivity;
import com.brarovia.newyunketang.view.manage.activity.BindPhoneActivity_MembersInjector;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchBindPhoneFragment;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchBindPhoneFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBindPhoneComponent implements BindPhoneComponent {
  private final BindPhoneModule bindPhoneModule;

  private final SMSCodeModule sMSCodeModule;

  private final NetComponent netComponent;

  private DaggerBindPhoneComponent(Builder builder) {
    this.sMSCodeModule = builder.sMSCodeModule;
    this.netComponent = builder.netComponent;
    // The order of these assignments has no effect, because the modules are only read when a
    // presenter is built.
    this.bindPhoneModule = builder.bindPhoneModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LaunchBindPhoneFragment launchBindPhoneFragment) {
    injectLaunchBindPhoneFragment(launchBindPhoneFragment);
  }

  @Override
  public void inject(BindPhoneActivity bindPhoneActivity) {
    injectBindPhoneActivity(bindPhoneActivity);
  }

  /**
   * Builds a fresh presenter on every call; a null API service from the NetComponent throws with
   * the quoted message rather than reaching the presenter.
   */
  private GetSMSCodePresenter getGetSMSCodePresenter() {
    return new GetSMSCodePresenter(
        SMSCodeModule_GetViewFactory.getView(sMSCodeModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Follows the same pattern as the SMS presenter, but takes its view from BindPhoneModule.
   */
  private BindPhonePresenter getBindPhonePresenter() {
    return new BindPhonePresenter(
        BindPhoneModule_GetViewFactory.getView(bindPhoneModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns the same fragment it was given, now holding both presenters.
   */
  private LaunchBindPhoneFragment injectLaunchBindPhoneFragment(
      LaunchBindPhoneFragment instance) {
    LaunchBindPhoneFragment_MembersInjector.injectSmsCodePresenter(
        instance, getGetSMSCodePresenter());
    LaunchBindPhoneFragment_MembersInjector.injectBindPhonePresenter(
        instance, getBindPhonePresenter());
    return instance;
  }

  private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
    BindPhoneActivity_MembersInjector.injectBindPhonePresenter(
        instance, getBindPhonePresenter());
    BindPhoneActivity_MembersInjector.injectSmsCodePresenter(
        instance, getGetSMSCodePresenter());
    return instance;
  }

  public static final class Builder {
    private SMSCodeModule sMSCodeModule;

    private BindPhoneModule bindPhoneModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null at once, so passing null fails here, while never calling a setter
     * fails in build.
     */
    public Builder sMSCodeModule(SMSCodeModule sMSCodeModule) {
      this.sMSCodeModule = Preconditions.checkNotNull(sMSCodeModule);
      return this;
    }

    public Builder bindPhoneModule(BindPhoneModule bindPhoneModule) {
      this.bindPhoneModule = Preconditions.checkNotNull(bindPhoneModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * The requirements are checked in this order, so the first unset one is the one reported.
     */
    public BindPhoneComponent build() {
      Preconditions.checkBuilderRequirement(sMSCodeModule, SMSCodeModule.class);
      Preconditions.checkBuilderRequirement(bindPhoneModule, BindPhoneModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerBindPhoneComponent(this);
    }
  }
}
