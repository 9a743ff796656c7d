/*
 * Fills a SuperCustomFragment with three presenters by using Dagger. The Builder collects a banner
 * module, a custom-info module, a lesson-info module and a NetComponent, and build will not
 * proceed unless all four are set. Each inject call creates a new presenter of each kind. Every
 * presenter pairs the view its module supplies with the API service read from the NetComponent,
 * and the fragment's members injector assigns them. No presenter is kept between calls, so
 * injecting the same fragment twice replaces its presenters with new ones.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonInfoModule;
import com.brarovia.newyunketang.injector.modules.LessonInfoModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.LoadBannerModule;
import com.brarovia.newyunketang.injector.modules.LoadBannerModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.SuperCustomModule;
import com.brarovia.newyunketang.injector.modules.SuperCustomModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.LessonInfoPresenter;
import com.brarovia.newyunketang.presenter.LoadBannerPresenter;
import com.brarovia.newyunketang.presenter.SuperCustomInfoPresenter;
import com.brarovia.newyunketang.view.home.fragment.SuperCustomFragment;
import com.brarovia.newyunketang.view.home.fragment.SuperCustomFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSuperCustomComponent implements SuperCustomComponent {
  private final SuperCustomModule superCustomModule;

  private final LessonInfoModule lessonInfoModule;

  private final LoadBannerModule loadBannerModule;

  private final NetComponent netComponent;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * confirmed that every argument is non-null.
   */
  private DaggerSuperCustomComponent(
      LoadBannerModule loadBannerModuleParam,
      SuperCustomModule superCustomModuleParam,
      LessonInfoModule lessonInfoModuleParam,
      NetComponent netComponentParam) {
    this.loadBannerModule = loadBannerModuleParam;
    this.netComponent = netComponentParam;
    this.superCustomModule = superCustomModuleParam;
    this.lessonInfoModule = lessonInfoModuleParam;
  }

  /**
   * The returned Builder starts empty, and each of its four setters must be called before build,
   * or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  private LoadBannerPresenter getLoadBannerPresenter() {
    // The API service is read from the NetComponent again on every call. checkNotNull throws a
    // NullPointerException with this message if that dependency returns null, so a broken
    // NetComponent fails during injection and not later inside the presenter.
    return new LoadBannerPresenter(
        LoadBannerModule_GetViewFactory.getView(loadBannerModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SuperCustomInfoPresenter getSuperCustomInfoPresenter() {
    // This constructor takes the API service first and the view second, which is the reverse of
    // the other two presenters, so the argument order here must match SuperCustomInfoPresenter.
    return new SuperCustomInfoPresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"),
        SuperCustomModule_GetViewFactory.getView(superCustomModule));
  }

  private LessonInfoPresenter getLessonInfoPresenter() {
    return new LessonInfoPresenter(
        LessonInfoModule_GetViewFactory.getView(lessonInfoModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(SuperCustomFragment superCustomFragment) {
    // The helper's return value is ignored because the fragment is changed in place.
    injectSuperCustomFragment(superCustomFragment);
  }

  private SuperCustomFragment injectSuperCustomFragment(SuperCustomFragment instance) {
    // Presenters are built and assigned one at a time in this order. If building the second or
    // third throws, the presenters assigned before it stay on the fragment.
    SuperCustomFragment_MembersInjector.injectLoadBannerPresenter(
        instance, getLoadBannerPresenter());
    SuperCustomFragment_MembersInjector.injectSuperCustomInfoPresenter(
        instance, getSuperCustomInfoPresenter());
    SuperCustomFragment_MembersInjector.injectLessonInfoPresenter(
        instance, getLessonInfoPresenter());
    return instance;
  }

  public static final class Builder {
    private SuperCustomModule superCustomModule;

    private LessonInfoModule lessonInfoModule;

    private LoadBannerModule loadBannerModule;

    private NetComponent netComponent;

    private Builder() {}

    public Builder loadBannerModule(LoadBannerModule loadBannerModule) {
      // A null argument is rejected here at once with a NullPointerException, so it cannot reach
      // the later requirement check in build.
      this.loadBannerModule = Preconditions.checkNotNull(loadBannerModule);
      return this;
    }

    public Builder superCustomModule(SuperCustomModule superCustomModule) {
      this.superCustomModule = Preconditions.checkNotNull(superCustomModule);
      return this;
    }

    public Builder lessonInfoModule(LessonInfoModule lessonInfoModule) {
      this.lessonInfoModule = Preconditions.checkNotNull(lessonInfoModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    public SuperCustomComponent build() {
      // Each check throws an IllegalStateException that names the missing class, and they run in
      // this order, so the first setter that was never called is the one reported.
      Preconditions.checkBuilderRequirement(loadBannerModule, LoadBannerModule.class);
      Preconditions.checkBuilderRequirement(superCustomModule, SuperCustomModule.class);
      Preconditions.checkBuilderRequirement(lessonInfoModule, LessonInfoModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerSuperCustomComponent(
          loadBannerModule, superCustomModule, lessonInfoModule, netComponent);
    }
  }
}
