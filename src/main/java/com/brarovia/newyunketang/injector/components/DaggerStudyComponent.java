/*
 * Wires StudyActivity with a VideoPresenter and a LessonInfoPresenter built from their modules'
 * views and the NetComponent's ApiService. The Builder accepts the two modules and the
 * NetComponent, and build refuses to proceed until all three are set. Each inject call constructs
 * both presenters anew and hands them to the activity, video first.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonInfoModule;
import com.brarovia.newyunketang.injector.modules.LessonInfoModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.injector.modules.VideoModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.LessonInfoPresenter;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.view.manage.activity.StudyActivity;
import com.brarovia.newyunketang.view.manage.activity.StudyActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerStudyComponent implements StudyComponent {
  /**
   * Stored once by the constructor and shared by both presenter getters.
   */
  private final VideoModule videoModule;

  private final NetComponent netComponent;

  private final LessonInfoModule lessonInfoModule;

  private DaggerStudyComponent(
      VideoModule videoModuleParam,
      LessonInfoModule lessonInfoModuleParam,
      NetComponent netComponentParam) {
    this.videoModule = videoModuleParam;
    this.netComponent = netComponentParam;
    this.lessonInfoModule = lessonInfoModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * New VideoPresenter per call. The ApiService must be non-null, or NullPointerException with the
   * quoted message is thrown.
   */
  private VideoPresenter getVideoPresenter() {
    return new VideoPresenter(VideoModule_GetViewFactory.getView(videoModule),Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same construction as the LessonInfo getter used for the similar-lesson fragment, but fed by
   * this component's own module and NetComponent.
   */
  private LessonInfoPresenter getLessonInfoPresenter() {
    return new LessonInfoPresenter(LessonInfoModule_GetViewFactory.getView(lessonInfoModule),Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(StudyActivity studyActivity) {
    injectStudyActivity(studyActivity);
  }

  /**
   * The hand-offs run in order. A failure while building the LessonInfo presenter leaves the video
   * presenter already handed over.
   */
  private StudyActivity injectStudyActivity(StudyActivity instance) {
    StudyActivity_MembersInjector.injectVideoPresenter(instance, getVideoPresenter());
    StudyActivity_MembersInjector.injectLessonInfoPresenter(instance, getLessonInfoPresenter());
    return instance;
  }

  /**
   * Setters fail fast on null with NullPointerException. Repeated calls keep the last value.
   */
  public static final class Builder {
    private VideoModule videoModule;

    private LessonInfoModule lessonInfoModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder videoModule(VideoModule videoModuleParam) {
      this.videoModule = Preconditions.checkNotNull(videoModuleParam);
      return this;
    }

    public Builder lessonInfoModule(LessonInfoModule lessonInfoModuleParam) {
      this.lessonInfoModule = Preconditions.checkNotNull(lessonInfoModuleParam);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    /**
     * Checks videoModule, lessonInfoModule, then netComponent, and throws IllegalStateException
     * naming the first one unset.
     */
    public StudyComponent build() {
      Preconditions.checkBuilderRequirement(videoModule, VideoModule.class);
      Preconditions.checkBuilderRequirement(lessonInfoModule, LessonInfoModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerStudyComponent(videoModule, lessonInfoModule, netComponent);
    }
  }
}
