/*
 * Supplies the download service with two presenters. A builder gathers two modules and a network
 * component, refusing to finish if any is missing. Each inject call builds new presenters from the
 * modules' views and the network component's API service and stores them in the service.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.QuestionModule;
import com.brarovia.newyunketang.injector.modules.QuestionModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.injector.modules.VideoModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.QuestionPresenter;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.service.DownloadService;
import com.brarovia.newyunketang.service.DownloadService_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerDownloadComponent implements DownloadComponent {
  private final VideoModule videoModule;

  private final NetComponent netComponent;

  private final QuestionModule questionModule;

  /**
   * Parameter order matches build; the distinct types keep a misordered call from compiling.
   */
  private DaggerDownloadComponent(VideoModule videoModuleParam, QuestionModule questionModuleParam, NetComponent netComponentParam) {
    this.videoModule = videoModuleParam;
    this.netComponent = netComponentParam;
    this.questionModule = questionModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter per call, separate from any presenter of the same type made by another
   * component; a null API service raises a NullPointerException first.
   */
  private VideoPresenter getVideoPresenter() {
    return new VideoPresenter(VideoModule_GetViewFactory.getView(videoModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private QuestionPresenter getQuestionPresenter() {
    return new QuestionPresenter(QuestionModule_GetViewFactory.getView(questionModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(DownloadService service) {
    injectDownloadService(service);
  }

  /**
   * The video field is set before the question field; if the question getter throws, the video
   * field already holds its new presenter.
   */
  private DownloadService injectDownloadService(DownloadService instance) {
    DownloadService_MembersInjector.injectVideoPresenter(instance, getVideoPresenter());
    DownloadService_MembersInjector.injectQuestionPresenter(instance, getQuestionPresenter());
    return instance;
  }

  public static final class Builder {
    private VideoModule videoModule;

    private QuestionModule questionModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Null is rejected at once with a NullPointerException; calling again replaces the module.
     */
    public Builder videoModule(VideoModule videoModule) {
      this.videoModule = Preconditions.checkNotNull(videoModule);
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
     * Throws an IllegalStateException for the first unset input, checked video, question, then
     * network; the builder keeps its state, so repeated builds share module instances.
     */
    public DownloadComponent build() {
      Preconditions.checkBuilderRequirement(videoModule, VideoModule.class);
      Preconditions.checkBuilderRequirement(questionModule, QuestionModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerDownloadComponent(videoModule, questionModule, netComponent);
    }
  }
}
