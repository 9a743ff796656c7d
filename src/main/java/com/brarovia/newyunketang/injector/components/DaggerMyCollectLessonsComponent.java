/*
 * Gives MyCollectFragment two presenters, each built from its own module's view and the
 * NetComponent's ApiService. The Builder collects both modules and the NetComponent, and build
 * checks all three were set. Each inject call creates both presenters anew and sets them on the
 * fragment, the collected-lessons list presenter first and the collect-lesson presenter second.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CollectLessonModule;
import com.brarovia.newyunketang.injector.modules.CollectLessonModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.MyCollectLessonModule;
import com.brarovia.newyunketang.injector.modules.MyCollectLessonModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.CollectLessonPresenter;
import com.brarovia.newyunketang.presenter.MyCollectLessonsPresenter;
import com.brarovia.newyunketang.view.myCollect.fragment.MyCollectFragment;
import com.brarovia.newyunketang.view.myCollect.fragment.MyCollectFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMyCollectLessonsComponent implements MyCollectLessonsComponent {
  /**
   * Used by both presenter factories below, so one inject call asks it for the ApiService twice.
   */
  private final NetComponent netComponent;

  private final MyCollectLessonModule myCollectLessonModule;

  private final CollectLessonModule collectLessonModule;

  private DaggerMyCollectLessonsComponent(
      MyCollectLessonModule myCollectLessonModuleParam,
      CollectLessonModule collectLessonModuleParam,
      NetComponent netComponentParam) {
    this.netComponent = netComponentParam;
    this.myCollectLessonModule = myCollectLessonModuleParam;
    this.collectLessonModule = collectLessonModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * This constructor takes the ApiService first and the view second. A null from getApiService
   * makes checkNotNull throw a NullPointerException before the presenter is built.
   */
  private MyCollectLessonsPresenter getMyCollectLessonsPresenter() {
    return new MyCollectLessonsPresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"),
        MyCollectLessonModule_GetViewFactory.getView(myCollectLessonModule));
  }

  /**
   * Unlike the factory above, this passes the view first and the ApiService second, matching this
   * presenter's constructor. The same null check applies to the ApiService.
   */
  private CollectLessonPresenter getCollectLessonPresenter() {
    return new CollectLessonPresenter(
        CollectLessonModule_GetViewFactory.getView(collectLessonModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(MyCollectFragment myCollectFragment) {
    injectMyCollectFragment(myCollectFragment);
  }

  /**
   * Each presenter is built right before its own injection. If the second getApiService call
   * returns null, the first presenter is already set on the fragment when the exception is thrown.
   */
  private MyCollectFragment injectMyCollectFragment(MyCollectFragment instance) {
    MyCollectFragment_MembersInjector.injectMyCollectLessonsPresenter(
        instance, getMyCollectLessonsPresenter());
    MyCollectFragment_MembersInjector.injectCollectLessonPresenter(
        instance, getCollectLessonPresenter());
    return instance;
  }

  /**
   * Every setter rejects null at once and returns the builder, and repeated calls keep only the
   * last value. Calling build more than once yields components that share these same module
   * objects.
   */
  public static final class Builder {
    private MyCollectLessonModule myCollectLessonModule;

    private CollectLessonModule collectLessonModule;

    private NetComponent netComponent;

    private Builder() {}

    public Builder myCollectLessonModule(MyCollectLessonModule myCollectLessonModule) {
      this.myCollectLessonModule = Preconditions.checkNotNull(myCollectLessonModule);
      return this;
    }

    public Builder collectLessonModule(CollectLessonModule collectLessonModule) {
      this.collectLessonModule = Preconditions.checkNotNull(collectLessonModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * All three inputs are required and are checked in the order shown, so the first one left
     * unset is named in the IllegalStateException.
     */
    public MyCollectLessonsComponent build() {
      Preconditions.checkBuilderRequirement(myCollectLessonModule, MyCollectLessonModule.class);
      Preconditions.checkBuilderRequirement(collectLessonModule, CollectLessonModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerMyCollectLessonsComponent(
          myCollectLessonModule, collectLessonModule, netComponent);
    }
  }
}
