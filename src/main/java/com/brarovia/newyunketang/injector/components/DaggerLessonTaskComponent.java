/*
 * Supplies LessonDetailTaskFragment with a CourseTaskPresenter through Dagger's member injector.
 * builder() returns a Builder that needs both a LessonTaskModule and a NetComponent before
 * build(). After that, each inject call creates a new presenter from the module's view and the
 * NetComponent's API service.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonTaskModule;
import com.brarovia.newyunketang.injector.modules.LessonTaskModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.CourseTaskPresenter;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailTaskFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailTaskFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLessonTaskComponent implements LessonTaskComponent {
  private final LessonTaskModule lessonTaskModule;

  private final NetComponent netComponent;

  private DaggerLessonTaskComponent(
      LessonTaskModule lessonTaskModuleParam, NetComponent netComponentParam) {
    this.lessonTaskModule = lessonTaskModuleParam;
    this.netComponent = netComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view comes first and the API service second. A null API service throws
   * NullPointerException with the message before any presenter exists.
   */
  private CourseTaskPresenter getCourseTaskPresenter() {
    return new CourseTaskPresenter(
        LessonTaskModule_GetViewFactory.getView(lessonTaskModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(LessonDetailTaskFragment lessonDetailTaskFragment) {
    injectLessonDetailTaskFragment(lessonDetailTaskFragment);
  }

  private LessonDetailTaskFragment injectLessonDetailTaskFragment(
      LessonDetailTaskFragment instance) {
    // A new presenter is built for every inject call; nothing is cached in the component.
    LessonDetailTaskFragment_MembersInjector.injectTaskPresenter(instance, getCourseTaskPresenter());
    return instance;
  }

  public static final class Builder {
    private LessonTaskModule lessonTaskModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder lessonTaskModule(LessonTaskModule lessonTaskModule) {
      this.lessonTaskModule = Preconditions.checkNotNull(lessonTaskModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Fails on the first unset value, naming its class. The module is checked before the
     * NetComponent.
     */
    public LessonTaskComponent build() {
      Preconditions.checkBuilderRequirement(lessonTaskModule, LessonTaskModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerLessonTaskComponent(lessonTaskModule, netComponent);
    }
  }
}
