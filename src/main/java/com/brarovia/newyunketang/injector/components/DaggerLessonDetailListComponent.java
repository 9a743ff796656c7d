/*
 * Assembles the six presenters that LessonDetailListFragment needs and injects them through
 * Dagger's member injector. Setup goes through builder(), one setter per required module plus
 * netComponent, and then build(), which checks that all seven values are present before creating
 * the component. On each inject call, six new presenters are built. Every one takes its view from
 * its own module's getView factory and an API service fetched from netComponent at that moment.
 * The component keeps only the module and NetComponent references and holds no presenter between
 * calls.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ClassLessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.ClassLessonCategoryModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.LivePullUrlModule;
import com.brarovia.newyunketang.injector.modules.LivePullUrlModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.LiveVideoModule;
import com.brarovia.newyunketang.injector.modules.LiveVideoModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.LivesModule;
import com.brarovia.newyunketang.injector.modules.RecordLessonChapterModule;
import com.brarovia.newyunketang.injector.modules.RecordLessonChapterModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.RecordLessonVideoModule;
import com.brarovia.newyunketang.injector.modules.RecordLessonVideoModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.ReplayUrlModule;
import com.brarovia.newyunketang.injector.modules.ReplayUrlModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.ClassLessonCategoryPresenter;
import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.LiveVideoPresenter;
import com.brarovia.newyunketang.presenter.LoadReplayUrlPresenter;
import com.brarovia.newyunketang.presenter.RecordLessonChapterPresenter;
import com.brarovia.newyunketang.presenter.RecordLessonVideoPresenter;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLessonDetailListComponent implements LessonDetailListComponent {
  /**
   * Source of the API service for all six presenter factories; getApiService is called once for
   * each presenter built.
   */
  private final NetComponent netComponent;

  private final ClassLessonCategoryModule classLessonCategoryModule;

  private final RecordLessonChapterModule recordLessonChapterModule;

  private final RecordLessonVideoModule recordLessonVideoModule;

  private final LiveVideoModule liveVideoModule;

  private final ReplayUrlModule replayUrlModule;

  private final LivePullUrlModule livePullUrlModule;

  /**
   * Parameters arrive in the Builder's order, not the field order. Because every parameter has a
   * distinct type, passing them in the wrong order fails at compile time rather than mixing up
   * modules.
   */
  private DaggerLessonDetailListComponent(
      RecordLessonChapterModule recordLessonChapterModuleParam,
      RecordLessonVideoModule recordLessonVideoModuleParam,
      ClassLessonCategoryModule classLessonCategoryModuleParam,
      LiveVideoModule liveVideoModuleParam,
      LivePullUrlModule livePullUrlModuleParam,
      ReplayUrlModule replayUrlModuleParam,
      NetComponent netComponentParam) {
    this.netComponent = netComponentParam;
    this.classLessonCategoryModule = classLessonCategoryModuleParam;
    this.recordLessonChapterModule = recordLessonChapterModuleParam;
    this.recordLessonVideoModule = recordLessonVideoModuleParam;
    this.liveVideoModule = liveVideoModuleParam;
    this.replayUrlModule = replayUrlModuleParam;
    this.livePullUrlModule = livePullUrlModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a fresh ClassLessonCategoryPresenter on each call. If netComponent yields a null API
   * service, checkNotNull throws NullPointerException carrying the message, so no presenter is
   * built with a null service.
   */
  private ClassLessonCategoryPresenter getClassLessonCategoryPresenter() {
    return new ClassLessonCategoryPresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"),
        ClassLessonCategoryModule_GetViewFactory.getView(classLessonCategoryModule));
  }

  /**
   * Same shape as the category presenter: the API service comes first and the chapter module's
   * view second.
   */
  private RecordLessonChapterPresenter getRecordLessonChapterPresenter() {
    return new RecordLessonChapterPresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"),
        RecordLessonChapterModule_GetViewFactory.getView(recordLessonChapterModule));
  }

  /**
   * API service first and the recorded-video module's view second; a new instance is built on
   * every call.
   */
  private RecordLessonVideoPresenter getRecordLessonVideoPresenter() {
    return new RecordLessonVideoPresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"),
        RecordLessonVideoModule_GetViewFactory.getView(recordLessonVideoModule));
  }

  /**
   * Unlike the category, chapter, recorded video and replay presenters, this constructor takes the
   * view first and the API service second. Argument order follows each presenter's own
   * constructor, not a shared convention.
   */
  private LiveVideoPresenter getLiveVideoPresenter() {
    return new LiveVideoPresenter(
        LiveVideoModule_GetViewFactory.getView(liveVideoModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * API service first and the replay module's view second, matching the category, chapter and
   * recorded video presenters.
   */
  private LoadReplayUrlPresenter getLoadReplayUrlPresenter() {
    return new LoadReplayUrlPresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"),
        ReplayUrlModule_GetViewFactory.getView(replayUrlModule));
  }

  /**
   * View first and API service second, the same order as the live video presenter.
   */
  private LivePullUrlPresenter getLivePullUrlPresenter() {
    return new LivePullUrlPresenter(
        LivePullUrlModule_GetViewFactory.getView(livePullUrlModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(LessonDetailListFragment lessonDetailListFragment) {
    injectLessonDetailListFragment(lessonDetailListFragment);
  }

  /**
   * Injects in a fixed order: category, chapter, recorded video, live video, replay URL, then live
   * pull URL. Each presenter is built just before its own injection. So if, for example, the
   * fourth getApiService call returns null, the first three presenters stay set on the fragment
   * and the last three are never injected.
   */
  private LessonDetailListFragment injectLessonDetailListFragment(
      LessonDetailListFragment instance) {
    LessonDetailListFragment_MembersInjector.injectClassLessonCategoryPresenter(
        instance, getClassLessonCategoryPresenter());
    LessonDetailListFragment_MembersInjector.injectRecordLessonChapterPresenter(
        instance, getRecordLessonChapterPresenter());
    LessonDetailListFragment_MembersInjector.injectRecordLessonVideoPresenter(
        instance, getRecordLessonVideoPresenter());
    LessonDetailListFragment_MembersInjector.injectLiveVideoPresenter(
        instance, getLiveVideoPresenter());
    LessonDetailListFragment_MembersInjector.injectLoadReplayUrlPresenter(
        instance, getLoadReplayUrlPresenter());
    LessonDetailListFragment_MembersInjector.injectLivePullUrlPresenter(
        instance, getLivePullUrlPresenter());
    return instance;
  }

  /**
   * Collects modules through chained setters. Every setter rejects null at once with
   * NullPointerException, so each field here is either still unset or non-null.
   */
  public static final class Builder {
    private RecordLessonChapterModule recordLessonChapterModule;

    private RecordLessonVideoModule recordLessonVideoModule;

    private ClassLessonCategoryModule classLessonCategoryModule;

    private LiveVideoModule liveVideoModule;

    private ReplayUrlModule replayUrlModule;

    private LivePullUrlModule livePullUrlModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder recordLessonChapterModule(
        RecordLessonChapterModule recordLessonChapterModule) {
      this.recordLessonChapterModule = Preconditions.checkNotNull(recordLessonChapterModule);
      return this;
    }

    public Builder recordLessonVideoModule(RecordLessonVideoModule recordLessonVideoModule) {
      this.recordLessonVideoModule = Preconditions.checkNotNull(recordLessonVideoModule);
      return this;
    }

    public Builder classLessonCategoryModule(
        ClassLessonCategoryModule classLessonCategoryModule) {
      this.classLessonCategoryModule = Preconditions.checkNotNull(classLessonCategoryModule);
      return this;
    }

    public Builder liveVideoModule(LiveVideoModule liveVideoModule) {
      this.liveVideoModule = Preconditions.checkNotNull(liveVideoModule);
      return this;
    }

    /**
     * @deprecated This component does not use the module; the call only checks it for null.
     */
    @Deprecated
    public Builder livesModule(LivesModule livesModule) {
      Preconditions.checkNotNull(livesModule);
      return this;
    }

    public Builder livePullUrlModule(LivePullUrlModule livePullUrlModule) {
      this.livePullUrlModule = Preconditions.checkNotNull(livePullUrlModule);
      return this;
    }

    public Builder replayUrlModule(ReplayUrlModule replayUrlModule) {
      this.replayUrlModule = Preconditions.checkNotNull(replayUrlModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Checks the seven required values in this order and fails on the first one that is missing,
     * naming its class. Example: if everything is set except replayUrlModule and netComponent, the
     * error names ReplayUrlModule, because it is checked before NetComponent. A LivesModule passed
     * to the deprecated setter is not kept and is not checked here.
     */
    public LessonDetailListComponent build() {
      Preconditions.checkBuilderRequirement(
          recordLessonChapterModule, RecordLessonChapterModule.class);
      Preconditions.checkBuilderRequirement(recordLessonVideoModule, RecordLessonVideoModule.class);
      Preconditions.checkBuilderRequirement(classLessonCategoryModule, ClassLessonCategoryModule.class);
      Preconditions.checkBuilderRequirement(liveVideoModule, LiveVideoModule.class);
      Preconditions.checkBuilderRequirement(livePullUrlModule, LivePullUrlModule.class);
      Preconditions.checkBuilderRequirement(replayUrlModule, ReplayUrlModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerLessonDetailListComponent(
          recordLessonChapterModule,
          recordLessonVideoModule,
          classLessonCategoryModule,
          liveVideoModule,
          livePullUrlModule,
          replayUrlModule,
          netComponent);
    }
  }
}
