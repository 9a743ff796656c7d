/*
 * Supplies an EnterSchoolActivity with a SchoolAuthPresenter. The Builder collects a
 * SchoolAuthModule and a NetComponent, and build() verifies that both are present. Each inject
 * call then constructs a new presenter from the module's view and the NetComponent's ApiService.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.view.user.login.activity.EnterSchoolActivity;
import com.brarovia.newyunketang.view.user.login.activity.EnterSchoolActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerEnterSchoolComponent implements EnterSchoolComponent {
  private final SchoolAuthModule schoolAuthModule;

  private final NetComponent netComponent;

  private DaggerEnterSchoolComponent(SchoolAuthModule schoolAuthModuleParam, NetComponent netComponentParam) {
    this.schoolAuthModule = schoolAuthModuleParam;
    this.netComponent = netComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SchoolAuthPresenter getSchoolAuthPresenter() {
    // Builds a new presenter on each call, passing the view first and the ApiService second. A
    // null ApiService makes Preconditions.checkNotNull throw NullPointerException with the given
    // message before the presenter is built.
    return new SchoolAuthPresenter(SchoolAuthModule_GetViewFactory.getView(schoolAuthModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(EnterSchoolActivity activity) {
    injectEnterSchoolActivity(activity);
  }

  /**
   * Only one field is injected, so a failure inside getSchoolAuthPresenter leaves the activity
   * without this presenter.
   */
  private EnterSchoolActivity injectEnterSchoolActivity(EnterSchoolActivity instance) {
    EnterSchoolActivity_MembersInjector.injectSchoolAuthPresenter(instance, getSchoolAuthPresenter());
    return instance;
  }

  public static final class Builder {
    private SchoolAuthModule schoolAuthModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder schoolAuthModule(SchoolAuthModule schoolAuthModuleParam) {
      this.schoolAuthModule = Preconditions.checkNotNull(schoolAuthModuleParam);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    /**
     * Missing inputs are reported in order, SchoolAuthModule first. The setters have already
     * refused nulls, so these checks only catch a setter that was never called.
     */
    public EnterSchoolComponent build() {
      if (schoolAuthModule == null) {
        throw new IllegalStateException(SchoolAuthModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEnterSchoolComponent(schoolAuthModule, netComponent);
    }
  }
}
