/*
 * Injects a VideoPlayActivity with watermark, question and video presenters. The Builder must be
 * given a WatermarkModule, a QuestionModule, a VideoModule and a NetComponent, and build checks
 * all four. On each inject call, one presenter is created per module, pairing that module's view
 * with the API service taken from the NetComponent. The presenters are then assigned to the
 * activity through its members injector, with no instance reused across calls.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.QuestionModule;
import com.brarovia.newyunketang.injector.modules.QuestionModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.injector.modules.VideoModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.WatermarkModule;
import com.brarovia.newyunketang.injector.modules.WatermarkModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.QuestionPresenter;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerVideoPlayComponent implements VideoPlayComponent {
  private final WatermarkModule watermarkModule;

  private final QuestionModule questionModule;

  private final VideoModule videoModule;

  private final NetComponent netComponent;

  /**
   * The constructor is private and is called only from build, after every argument has passed the
   * requirement checks, so none of the fields can be null.
   */
  private DaggerVideoPlayComponent(
      WatermarkModule watermarkModuleParam,
      QuestionModule questionModuleParam,
      VideoModule videoModuleParam,
      NetComponent netComponentParam) {
    this.watermarkModule = watermarkModuleParam;
    this.netComponent = netComponentParam;
    this.questionModule = questionModuleParam;
    this.videoModule = videoModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each of the three presenter factories asks the NetComponent for the API service on its own, so
   * a null result throws a NullPointerException when that specific presenter is built.
   */
  private WatermarkPresenter getWatermarkPresenter() {
    return new WatermarkPresenter(
        WatermarkModule_GetViewFactory.getView(watermarkModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private QuestionPresenter getQuestionPresenter() {
    return new QuestionPresenter(
        QuestionModule_GetViewFactory.getView(questionModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private VideoPresenter getVideoPresenter() {
    return new VideoPresenter(
        VideoModule_GetViewFactory.getView(videoModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(VideoPlayActivity videoPlayActivity) {
    injectVideoPlayActivity(videoPlayActivity);
  }

  /**
   * Presenters are built and assigned in the order watermark, question, video. If a later one
   * fails, the ones already set remain on the activity.
   */
  private VideoPlayActivity injectVideoPlayActivity(VideoPlayActivity instance) {
    VideoPlayActivity_MembersInjector.injectWatermarkPresenter(
        instance, getWatermarkPresenter());
    VideoPlayActivity_MembersInjector.injectQuestionPresenter(
        instance, getQuestionPresenter());
    VideoPlayActivity_MembersInjector.injectVideoPresenter(instance, getVideoPresenter());
    return instance;
  }

  public static final class Builder {
    private WatermarkModule watermarkModule;

    private QuestionModule questionModule;

    private VideoModule videoModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * A null module throws a NullPointerException right away. Calling the setter again replaces
     * the stored module.
     */
    public Builder watermarkModule(WatermarkModule watermarkModule) {
      this.watermarkModule = Preconditions.checkNotNull(watermarkModule);
      return this;
    }

    public Builder questionModule(QuestionModule questionModule) {
      this.questionModule = Preconditions.checkNotNull(questionModule);
      return this;
    }

    public Builder videoModule(VideoModule videoModule) {
      this.videoModule = Preconditions.checkNotNull(videoModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Each unset dependency makes build throw an IllegalStateException naming its class. They are
     * checked in this order, so a missing WatermarkModule is reported before the others.
     */
    public VideoPlayComponent build() {
      Preconditions.checkBuilderRequirement(watermarkModule, WatermarkModule.class);
      Preconditions.checkBuilderRequirement(questionModule, QuestionModule.class);
      Preconditions.checkBuilderRequirement(videoModule, VideoModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerVideoPlayComponent(
          watermarkModule, questionModule, videoModule, netComponent);
    }
  }
}
