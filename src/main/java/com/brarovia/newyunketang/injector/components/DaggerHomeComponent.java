/*
 * Injects a SchoolNoticePresenter into a HomeFragment. A Builder collects a SchoolNoticeModule and
 * a NetComponent, and build() insists on both. Each inject call makes a new presenter from the
 * NetComponent's ApiService and the module's view.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.SchoolNoticeModule;
import com.brarovia.newyunketang.injector.modules.SchoolNoticeModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.SchoolNoticePresenter;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHomeComponent implements HomeComponent {
  private final NetComponent netComponent;

  private final SchoolNoticeModule schoolNoticeModule;

  private DaggerHomeComponent(SchoolNoticeModule schoolNoticeModuleParam, NetComponent netComponentParam) {
    this.netComponent = netComponentParam;
    this.schoolNoticeModule = schoolNoticeModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SchoolNoticePresenter getSchoolNoticePresenter() {
    // Takes the ApiService first and the view second; a null ApiService triggers
    // NullPointerException with the given message before construction.
    return new SchoolNoticePresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"), SchoolNoticeModule_GetViewFactory.getView(schoolNoticeModule));
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  /**
   * Builds a fresh presenter per call, so repeated injection of the same fragment passes it a
   * different instance each time.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectSchoolNoticePresenter(instance, getSchoolNoticePresenter());
    return instance;
  }

  public static final class Builder {
    private SchoolNoticeModule schoolNoticeModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder schoolNoticeModule(SchoolNoticeModule schoolNoticeModuleParam) {
      this.schoolNoticeModule = Preconditions.checkNotNull(schoolNoticeModuleParam);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    /**
     * SchoolNoticeModule is checked before NetComponent, so with neither set the message names
     * SchoolNoticeModule.
     */
    public HomeComponent build() {
      if (schoolNoticeModule == null) {
        throw new IllegalStateException(SchoolNoticeModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(schoolNoticeModule, netComponent);
    }
  }
}
