/*
 * Wires a LessonDetailIntroPresenter into a JSCallJavaInterface through Dagger's member injector.
 * A caller gets a Builder from builder(), supplies both a LessonDetailIntroModule and a
 * NetComponent, and calls build(). Each later inject call then assembles a new presenter from the
 * NetComponent's API service and the module's view, and stores it on the target object.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonDetailIntroModule;
import com.brarovia.newyunketang.injector.modules.LessonDetailIntroModule_GetViewFactory;
import com.brarovia.newyunketang.js.JSCallJavaInterface;
import com.brarovia.newyunketang.js.JSCallJavaInterface_MembersInjector;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenter;

import dagger.internal.Preconditions;

public final class DaggerLessonDetailJsComponent implements LessonDetailJsComponent {
  private final NetComponent netComponent;

  private final LessonDetailIntroModule lessonDetailIntroModule;

  private DaggerLessonDetailJsComponent(
      LessonDetailIntroModule lessonDetailIntroModuleParam, NetComponent netComponentParam) {
    this.netComponent = netComponentParam;
    this.lessonDetailIntroModule = lessonDetailIntroModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call, so each injected object gets its own instance. The API
   * service is the first constructor argument here. If getApiService returns null, checkNotNull
   * throws NullPointerException with the given message, so no presenter is ever built around a
   * null service.
   */
  private LessonDetailIntroPresenter getLessonDetailIntroPresenter() {
    return new LessonDetailIntroPresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"),
        LessonDetailIntroModule_GetViewFactory.getView(lessonDetailIntroModule));
  }

  @Override
  public void inject(JSCallJavaInterface jsCallJavaInterface) {
    injectJSCallJavaInterface(jsCallJavaInterface);
  }

  /**
   * Returns the same object it was given, filled in; inject ignores this return value.
   */
  private JSCallJavaInterface injectJSCallJavaInterface(JSCallJavaInterface instance) {
    JSCallJavaInterface_MembersInjector.injectLessonDetailIntroPresenter(
        instance, getLessonDetailIntroPresenter());
    return instance;
  }

  public static final class Builder {
    private LessonDetailIntroModule lessonDetailIntroModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder lessonDetailIntroModule(LessonDetailIntroModule lessonDetailIntroModule) {
      this.lessonDetailIntroModule = Preconditions.checkNotNull(lessonDetailIntroModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Both setters must have been called before this. A missing value makes
     * checkBuilderRequirement fail with an exception naming that class. The module is checked
     * before the NetComponent.
     */
    public LessonDetailJsComponent build() {
      Preconditions.checkBuilderRequirement(lessonDetailIntroModule, LessonDetailIntroModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerLessonDetailJsComponent(lessonDetailIntroModule, netComponent);
    }
  }
}
