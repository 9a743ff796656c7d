/*
 * Gives a TeacherLessonFragment its lessons presenter. The Builder must receive a
 * TeacherLessonModule and a NetComponent before build succeeds. Each inject call constructs a new
 * TeacherLessonsPresenter from the module's view and the NetComponent's API service, and assigns
 * it through the fragment's members injector.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.TeacherLessonModule;
import com.brarovia.newyunketang.injector.modules.TeacherLessonModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.TeacherLessonsPresenter;
import com.brarovia.newyunketang.view.home.fragment.TeacherLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.TeacherLessonFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTeacherLessonComponent implements TeacherLessonComponent {
  private final TeacherLessonModule teacherLessonModule;

  private final NetComponent netComponent;

  private DaggerTeacherLessonComponent(
      TeacherLessonModule teacherLessonModuleParam, NetComponent netComponentParam) {
    this.teacherLessonModule = teacherLessonModuleParam;
    this.netComponent = netComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No presenter is cached, so each call returns a distinct instance. A null API service from the
   * NetComponent throws a NullPointerException carrying the message below.
   */
  private TeacherLessonsPresenter getTeacherLessonsPresenter() {
    return new TeacherLessonsPresenter(
        TeacherLessonModule_GetViewFactory.getView(teacherLessonModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(TeacherLessonFragment teacherLessonFragment) {
    injectTeacherLessonFragment(teacherLessonFragment);
  }

  /**
   * This is the only member injected, and the same instance that was passed in is returned.
   */
  private TeacherLessonFragment injectTeacherLessonFragment(TeacherLessonFragment instance) {
    TeacherLessonFragment_MembersInjector.injectTeacherLessonsPresenter(
        instance, getTeacherLessonsPresenter());
    return instance;
  }

  public static final class Builder {
    private TeacherLessonModule teacherLessonModule;

    private NetComponent netComponent;

    private Builder() {}

    public Builder teacherLessonModule(TeacherLessonModule teacherLessonModule) {
      this.teacherLessonModule = Preconditions.checkNotNull(teacherLessonModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    public TeacherLessonComponent build() {
      // The module is checked before the NetComponent, so if both are missing, only the module's
      // absence is reported, as an IllegalStateException.
      Preconditions.checkBuilderRequirement(teacherLessonModule, TeacherLessonModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerTeacherLessonComponent(teacherLessonModule, netComponent);
    }
  }
}
