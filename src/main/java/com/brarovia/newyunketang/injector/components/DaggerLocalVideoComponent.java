/*
 * Gives LocalMovieFragment a video presenter and a question presenter, each built from its
 * module's view and the API service of a parent NetComponent. The Builder collects the two modules
 * and the NetComponent, rejecting null in each setter, and build() refuses to run until all three
 * are set. Each inject call then constructs two new presenters and hands them to the fragment's
 * members injector; nothing is cached between calls.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.QuestionModule;
import com.brarovia.newyunketang.injector.modules.QuestionModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.injector.modules.VideoModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.QuestionPresenter;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.view.myLessons.fragment.LocalMovieFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.LocalMovieFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLocalVideoComponent implements LocalVideoComponent {
  private final VideoModule videoModule;

  private final NetComponent netComponent;

  private final QuestionModule questionModule;

  private DaggerLocalVideoComponent(
      VideoModule videoModuleParam,
      QuestionModule questionModuleParam,
      NetComponent netComponentParam) {
    this.videoModule = videoModuleParam;
    this.netComponent = netComponentParam;
    this.questionModule = questionModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructs a new VideoPresenter per call. A null API service throws a NullPointerException at
   * injection time.
   */
  private VideoPresenter getVideoPresenter() {
    return new VideoPresenter(
        VideoModule_GetViewFactory.getView(videoModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same pattern as the video presenter, but it requests the API service again, so whether the two
   * presenters share one service depends on NetComponent.
   */
  private QuestionPresenter getQuestionPresenter() {
    return new QuestionPresenter(
        QuestionModule_GetViewFactory.getView(questionModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(LocalMovieFragment localMovieFragment) {
    injectLocalMovieFragment(localMovieFragment);
  }

  /**
   * The video presenter is set before the question presenter. The returned instance is unused by
   * inject.
   */
  private LocalMovieFragment injectLocalMovieFragment(LocalMovieFragment instance) {
    LocalMovieFragment_MembersInjector.injectVideoPresenter(instance, getVideoPresenter());
    LocalMovieFragment_MembersInjector.injectQuestionPresenter(instance, getQuestionPresenter());
    return instance;
  }

  public static final class Builder {
    private VideoModule videoModule;

    private QuestionModule questionModule;

    private NetComponent netComponent;

    private Builder() {
    }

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
     * Checks videoModule, questionModule, then netComponent, and the first one still null causes
     * the exception. A builder missing only questionModule fails naming QuestionModule.
     */
    public LocalVideoComponent build() {
      Preconditions.checkBuilderRequirement(videoModule, VideoModule.class);
      Preconditions.checkBuilderRequirement(questionModule, QuestionModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerLocalVideoComponent(videoModule, questionModule, netComponent);
    }
  }
}
