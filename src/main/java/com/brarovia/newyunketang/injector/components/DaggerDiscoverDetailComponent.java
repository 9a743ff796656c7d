/*
 * Wires the discover detail activity to its five presenters. A builder gathers five modules and a
 * network component and refuses to finish if any is missing. The resulting component's inject call
 * fills the activity's presenter fields. Each presenter is built from the view its module returns
 * plus the API service read from the network component. Presenters are never cached, so every
 * inject call builds five fresh ones and asks the network component for the API service five
 * times.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CollectLessonModule;
import com.brarovia.newyunketang.injector.modules.CollectLessonModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.LoadLessonCatalogModule;
import com.brarovia.newyunketang.injector.modules.LoadLessonCatalogModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.QuestionModule;
import com.brarovia.newyunketang.injector.modules.QuestionModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.injector.modules.VideoModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.WatermarkModule;
import com.brarovia.newyunketang.injector.modules.WatermarkModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.CollectLessonPresenter;
import com.brarovia.newyunketang.presenter.LoadLessonCatalogPresenter;
import com.brarovia.newyunketang.presenter.QuestionPresenter;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only what the builder handed over; none of these final fields is checked again here,
 * because build already rejected any unset input.
 */
public final class DaggerDiscoverDetailComponent implements DiscoverDetailComponent {
  private final CollectLessonModule collectLessonModule;

  /**
   * Shared source of the API service; each presenter getter reads it anew instead of keeping the
   * result.
   */
  private final NetComponent netComponent;

  private final LoadLessonCatalogModule loadLessonCatalogModule;

  private final VideoModule videoModule;

  private final WatermarkModule watermarkModule;

  private final QuestionModule questionModule;

  /**
   * Parameters follow the builder's argument order, not the field order; every parameter has a
   * distinct type, so a misordered call fails to compile rather than swapping modules.
   */
  private DaggerDiscoverDetailComponent(CollectLessonModule collectLessonModuleParam, LoadLessonCatalogModule loadLessonCatalogModuleParam, VideoModule videoModuleParam, WatermarkModule watermarkModuleParam, QuestionModule questionModuleParam, NetComponent netComponentParam) {
    this.collectLessonModule = collectLessonModuleParam;
    this.netComponent = netComponentParam;
    this.loadLessonCatalogModule = loadLessonCatalogModuleParam;
    this.videoModule = videoModuleParam;
    this.watermarkModule = watermarkModuleParam;
    this.questionModule = questionModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new presenter on every call, passing the module's view first and the API service
   * second. If the network component yields a null service, checkNotNull throws a
   * NullPointerException carrying this message, so no presenter is built with a null service.
   */
  private CollectLessonPresenter getCollectLessonPresenter() {
    return new CollectLessonPresenter(CollectLessonModule_GetViewFactory.getView(collectLessonModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same pattern as the collect presenter: a fresh instance per call, with a null API service
   * rejected before construction.
   */
  private LoadLessonCatalogPresenter getLoadLessonCatalogPresenter() {
    return new LoadLessonCatalogPresenter(LoadLessonCatalogModule_GetViewFactory.getView(loadLessonCatalogModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private VideoPresenter getVideoPresenter() {
    return new VideoPresenter(VideoModule_GetViewFactory.getView(videoModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private WatermarkPresenter getWatermarkPresenter() {
    return new WatermarkPresenter(WatermarkModule_GetViewFactory.getView(watermarkModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private QuestionPresenter getQuestionPresenter() {
    return new QuestionPresenter(QuestionModule_GetViewFactory.getView(questionModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Drops the injector's return value; calling it twice on one activity replaces all five
   * presenters with new instances.
   */
  @Override
  public void inject(DiscoverDetailActivity activity) {
    injectDiscoverDetailActivity(activity);
  }

  /**
   * Sets the fields in this fixed order. If a getter throws, fields set before it keep their new
   * presenters and later ones are left untouched.
   */
  private DiscoverDetailActivity injectDiscoverDetailActivity(DiscoverDetailActivity instance) {
    DiscoverDetailActivity_MembersInjector.injectCollectLessonPresenter(instance, getCollectLessonPresenter());
    DiscoverDetailActivity_MembersInjector.injectLoadLessonCatalogPresenter(instance, getLoadLessonCatalogPresenter());
    DiscoverDetailActivity_MembersInjector.injectVideoPresenter(instance, getVideoPresenter());
    DiscoverDetailActivity_MembersInjector.injectWatermarkPresenter(instance, getWatermarkPresenter());
    DiscoverDetailActivity_MembersInjector.injectQuestionPresenter(instance, getQuestionPresenter());
    return instance;
  }

  /**
   * Every field starts null and stays so until its setter runs.
   */
  public static final class Builder {
    private CollectLessonModule collectLessonModule;

    private LoadLessonCatalogModule loadLessonCatalogModule;

    private VideoModule videoModule;

    private WatermarkModule watermarkModule;

    private QuestionModule questionModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException; calling it again replaces the stored
     * module.
     */
    public Builder collectLessonModule(CollectLessonModule collectLessonModule) {
      this.collectLessonModule = Preconditions.checkNotNull(collectLessonModule);
      return this;
    }

    public Builder loadLessonCatalogModule(LoadLessonCatalogModule loadLessonCatalogModule) {
      this.loadLessonCatalogModule = Preconditions.checkNotNull(loadLessonCatalogModule);
      return this;
    }

    public Builder videoModule(VideoModule videoModule) {
      this.videoModule = Preconditions.checkNotNull(videoModule);
      return this;
    }

    public Builder watermarkModule(WatermarkModule watermarkModule) {
      this.watermarkModule = Preconditions.checkNotNull(watermarkModule);
      return this;
    }

    public Builder questionModule(QuestionModule questionModule) {
      this.questionModule = Preconditions.checkNotNull(questionModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Throws an IllegalStateException for the first unset input in the order below; with both the
     * video module and network component unset, only the video module is reported. The builder
     * keeps its state, so a second build yields another component sharing the same module
     * instances.
     */
    public DiscoverDetailComponent build() {
      Preconditions.checkBuilderRequirement(collectLessonModule, CollectLessonModule.class);
      Preconditions.checkBuilderRequirement(loadLessonCatalogModule, LoadLessonCatalogModule.class);
      Preconditions.checkBuilderRequirement(videoModule, VideoModule.class);
      Preconditions.checkBuilderRequirement(watermarkModule, WatermarkModule.class);
      Preconditions.checkBuilderRequirement(questionModule, QuestionModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerDiscoverDetailComponent(collectLessonModule, loadLessonCatalogModule, videoModule, watermarkModule, questionModule, netComponent);
    }
  }
}
