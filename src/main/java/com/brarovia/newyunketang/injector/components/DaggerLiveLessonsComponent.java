/*
 * Gives LiveLessonFragment a LivesPresenter through Dagger's member injector. The Builder accepts
 * three kinds of module but keeps only the LivesModule, plus the NetComponent. build() requires
 * exactly those two. Each inject call creates a new presenter from the LivesModule's view and the
 * NetComponent's API service.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonDetailIntroModule;
import com.brarovia.newyunketang.injector.modules.LivePlayBackModule;
import com.brarovia.newyunketang.injector.modules.LivesModule;
import com.brarovia.newyunketang.injector.modules.LivesModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.LivesPresenter;
import com.brarovia.newyunketang.view.home.fragment.LiveLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.LiveLessonFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLiveLessonsComponent implements LiveLessonsComponent {
  private final LivesModule livesModule;

  private final NetComponent netComponent;

  private DaggerLiveLessonsComponent(
      LivesModule livesModuleParam, NetComponent netComponentParam) {
    this.livesModule = livesModuleParam;
    this.netComponent = netComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * View first and API service second. A null API service throws NullPointerException with the
   * message, so the fragment never receives a presenter built on null.
   */
  private LivesPresenter getLivesPresenter() {
    return new LivesPresenter(
        LivesModule_GetViewFactory.getView(livesModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(LiveLessonFragment liveLessonFragment) {
    injectLiveLessonFragment(liveLessonFragment);
  }

  /**
   * A new presenter is built per call; the component caches nothing between injections.
   */
  private LiveLessonFragment injectLiveLessonFragment(LiveLessonFragment instance) {
    LiveLessonFragment_MembersInjector.injectLivesPresenter(instance, getLivesPresenter());
    return instance;
  }

  /**
   * Only livesModule and netComponent are stored. The two deprecated setters below validate their
   * argument and then drop it.
   */
  public static final class Builder {
    private LivesModule livesModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder livesModule(LivesModule livesModule) {
      this.livesModule = Preconditions.checkNotNull(livesModule);
      return this;
    }

    /**
     * @deprecated This component does not use the module; the call only checks it for null.
     */
    @Deprecated
    public Builder livePlayBackModule(LivePlayBackModule livePlayBackModule) {
      Preconditions.checkNotNull(livePlayBackModule);
      return this;
    }

    /**
     * @deprecated This component does not use the module; the call only checks it for null.
     */
    @Deprecated
    public Builder lessonDetailIntroModule(LessonDetailIntroModule lessonDetailIntroModule) {
      Preconditions.checkNotNull(lessonDetailIntroModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Requires only livesModule and netComponent, checked in that order; the first missing one is
     * named in the failure. Values given to the deprecated setters are neither stored nor checked
     * here.
     */
    public LiveLessonsComponent build() {
      Preconditions.checkBuilderRequirement(livesModule, LivesModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerLiveLessonsComponent(livesModule, netComponent);
    }
  }
}
