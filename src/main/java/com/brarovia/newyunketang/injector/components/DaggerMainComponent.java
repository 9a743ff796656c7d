/*
 * Wires MainActivity's four presenters. The Builder collects four view modules and a NetComponent.
 * build checks that each was set and passes them to the private constructor. Each inject call then
 * creates one presenter per module and sets it on the activity. Every presenter pairs the view its
 * module supplies with the ApiService the NetComponent returns. Nothing is cached, so every inject
 * call makes four new presenters.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CheckVersionModule;
import com.brarovia.newyunketang.injector.modules.CheckVersionModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.MessageNumberModule;
import com.brarovia.newyunketang.injector.modules.MessageNumberModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.CheckVersionPresenter;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.MessageNumberPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.MainActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMainComponent implements MainComponent {
  private final SchoolAuthModule schoolAuthModule;

  /**
   * Shared by all four presenter factories below. getApiService is called once per presenter, so
   * one inject call asks it four times.
   */
  private final NetComponent netComponent;

  private final MessageNumberModule messageNumberModule;

  private final CheckVersionModule checkVersionModule;

  private final HighCustomModule highCustomModule;

  /**
   * The parameter order differs from the field order. build, the only caller, passes its arguments
   * in this parameter order.
   */
  private DaggerMainComponent(
      CheckVersionModule checkVersionModuleParam,
      MessageNumberModule messageNumberModuleParam,
      HighCustomModule highCustomModuleParam,
      SchoolAuthModule schoolAuthModuleParam,
      NetComponent netComponentParam) {
    this.schoolAuthModule = schoolAuthModuleParam;
    this.netComponent = netComponentParam;
    this.messageNumberModule = messageNumberModuleParam;
    this.checkVersionModule = checkVersionModuleParam;
    this.highCustomModule = highCustomModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Passes the module's view first and the ApiService second. If getApiService returns null,
   * checkNotNull throws a NullPointerException with the message below, so the presenter is never
   * built with a null service.
   */
  private SchoolAuthPresenter getSchoolAuthPresenter() {
    return new SchoolAuthPresenter(
        SchoolAuthModule_GetViewFactory.getView(schoolAuthModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private MessageNumberPresenter getMessageNumberPresenter() {
    return new MessageNumberPresenter(
        MessageNumberModule_GetViewFactory.getView(messageNumberModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private CheckVersionPresenter getCheckVersionPresenter() {
    return new CheckVersionPresenter(
        CheckVersionModule_GetViewFactory.getView(checkVersionModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private HighCustomPresenter getHighCustomPresenter() {
    return new HighCustomPresenter(
        HighCustomModule_GetViewFactory.getView(highCustomModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Fills the activity's fields through injectMainActivity; the instance that helper returns is
   * discarded here.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * Injection runs in this order: school auth, message number, check version, high custom. Each
   * presenter is built just before its own injection. If a later getApiService call returns null,
   * the exception leaves the earlier presenters already set on the instance and the later ones
   * unset.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectSchoolAuthPresenter(instance, getSchoolAuthPresenter());
    MainActivity_MembersInjector.injectMessageNumberPresenter(
        instance, getMessageNumberPresenter());
    MainActivity_MembersInjector.injectCheckVersionPresenter(instance, getCheckVersionPresenter());
    MainActivity_MembersInjector.injectHighCustomPresenter(instance, getHighCustomPresenter());
    return instance;
  }

  /**
   * Holds the modules until build. Every setter rejects null at once, and a repeat call replaces
   * the earlier value. The builder keeps its references, so calling build twice yields two
   * components that share the same module and NetComponent objects.
   */
  public static final class Builder {
    private SchoolAuthModule schoolAuthModule;

    private NetComponent netComponent;

    private MessageNumberModule messageNumberModule;

    private CheckVersionModule checkVersionModule;

    private HighCustomModule highCustomModule;

    private Builder() {}

    public Builder checkVersionModule(CheckVersionModule checkVersionModule) {
      this.checkVersionModule = Preconditions.checkNotNull(checkVersionModule);
      return this;
    }

    public Builder messageNumberModule(MessageNumberModule messageNumberModule) {
      this.messageNumberModule = Preconditions.checkNotNull(messageNumberModule);
      return this;
    }

    public Builder highCustomModule(HighCustomModule highCustomModule) {
      this.highCustomModule = Preconditions.checkNotNull(highCustomModule);
      return this;
    }

    public Builder schoolAuthModule(SchoolAuthModule schoolAuthModule) {
      this.schoolAuthModule = Preconditions.checkNotNull(schoolAuthModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * All five inputs are required and none has a default. Leaving any unset makes
     * checkBuilderRequirement throw an IllegalStateException naming that class. The checks run in
     * the order listed, so the first unset input is the one reported.
     */
    public MainComponent build() {
      Preconditions.checkBuilderRequirement(checkVersionModule, CheckVersionModule.class);
      Preconditions.checkBuilderRequirement(messageNumberModule, MessageNumberModule.class);
      Preconditions.checkBuilderRequirement(highCustomModule, HighCustomModule.class);
      Preconditions.checkBuilderRequirement(schoolAuthModule, SchoolAuthModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerMainComponent(
          checkVersionModule,
          messageNumberModule,
          highCustomModule,
          schoolAuthModule,
          netComponent);
    }
  }
}
