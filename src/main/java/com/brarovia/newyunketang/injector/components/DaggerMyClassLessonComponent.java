/*
 * Provides MyClassLessonFragment with a MyLessonsPresenter. The Builder collects a MyLessonsModule
 * and a NetComponent, and build verifies that both are present. Every inject call then builds a
 * new presenter from the NetComponent's ApiService and the module's view and sets it on the
 * fragment.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.MyLessonsModule;
import com.brarovia.newyunketang.injector.modules.MyLessonsModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.MyLessonsPresenter;
import com.brarovia.newyunketang.view.myLessons.fragment.MyClassLessonFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.MyClassLessonFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMyClassLessonComponent implements MyClassLessonComponent {
  private final NetComponent netComponent;

  private final MyLessonsModule myLessonsModule;

  private DaggerMyClassLessonComponent(
      MyLessonsModule myLessonsModuleParam, NetComponent netComponentParam) {
    this.netComponent = netComponentParam;
    this.myLessonsModule = myLessonsModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the ApiService first and the view second. A null ApiService makes checkNotNull throw a
   * NullPointerException before the view is requested. Nothing is cached between calls.
   */
  private MyLessonsPresenter getMyLessonsPresenter() {
    return new MyLessonsPresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"),
        MyLessonsModule_GetViewFactory.getView(myLessonsModule));
  }

  @Override
  public void inject(MyClassLessonFragment myClassLessonFragment) {
    injectMyClassLessonFragment(myClassLessonFragment);
  }

  /**
   * Sets the presenter, then returns the same fragment; inject does not use the returned value.
   */
  private MyClassLessonFragment injectMyClassLessonFragment(MyClassLessonFragment instance) {
    MyClassLessonFragment_MembersInjector.injectMyLessonsPresenter(
        instance, getMyLessonsPresenter());
    return instance;
  }

  /**
   * Setters reject null as soon as they are called and return the builder, so calls can be chained
   * in any order.
   */
  public static final class Builder {
    private MyLessonsModule myLessonsModule;

    private NetComponent netComponent;

    private Builder() {}

    public Builder myLessonsModule(MyLessonsModule myLessonsModule) {
      this.myLessonsModule = Preconditions.checkNotNull(myLessonsModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Both inputs are required. An unset one makes checkBuilderRequirement throw an
     * IllegalStateException naming its class, with the MyLessonsModule checked first.
     */
    public MyClassLessonComponent build() {
      Preconditions.checkBuilderRequirement(myLessonsModule, MyLessonsModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerMyClassLessonComponent(myLessonsModule, netComponent);
    }
  }
}
