/*
 * Wires the discover lesson fragment to six presenters. A builder gathers six modules and a
 * network component and refuses to finish if any is missing. The component's inject call then
 * builds one presenter per module, each from that module's view and the API service read from the
 * network component, and stores them in the fragment's fields. Nothing is cached: each inject call
 * creates six new presenters and reads the API service six times.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.DiscoverLessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.DiscoverLessonCategoryModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.DiscoverLessonModule;
import com.brarovia.newyunketang.injector.modules.DiscoverLessonModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.LessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.LessonCategoryModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.LessonInfoModule;
import com.brarovia.newyunketang.injector.modules.LessonInfoModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.LoadBannerModule;
import com.brarovia.newyunketang.injector.modules.LoadBannerModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.RecommendLiveModule;
import com.brarovia.newyunketang.injector.modules.RecommendLiveModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.DiscoverLessonCategoryPresenter;
import com.brarovia.newyunketang.presenter.DiscoverLessonPresenter;
import com.brarovia.newyunketang.presenter.LessonCategoryPresenter;
import com.brarovia.newyunketang.presenter.LessonInfoPresenter;
import com.brarovia.newyunketang.presenter.LoadBannerPresenter;
import com.brarovia.newyunketang.presenter.RecommendLivePresenter;
import com.brarovia.newyunketang.view.home.fragment.DiscoverLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.DiscoverLessonFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Keeps the builder's inputs unchanged for the life of the component; presenters are derived from
 * them on demand, not stored.
 */
public final class DaggerDiscoverLessonComponent implements DiscoverLessonComponent {
  private final DiscoverLessonModule discoverLessonModule;

  /**
   * Queried once per presenter, on every inject call, for the API service every presenter here
   * shares as its second argument.
   */
  private final NetComponent netComponent;

  private final DiscoverLessonCategoryModule discoverLessonCategoryModule;

  private final LoadBannerModule loadBannerModule;

  private final LessonInfoModule lessonInfoModule;

  private final LessonCategoryModule lessonCategoryModule;

  private final RecommendLiveModule recommendLiveModule;

  /**
   * Parameter order matches build, not the field order; since each parameter type differs, a wrong
   * order fails to compile instead of mixing up modules.
   */
  private DaggerDiscoverLessonComponent(DiscoverLessonModule discoverLessonModuleParam, LoadBannerModule loadBannerModuleParam, LessonInfoModule lessonInfoModuleParam, DiscoverLessonCategoryModule discoverLessonCategoryModuleParam, LessonCategoryModule lessonCategoryModuleParam, RecommendLiveModule recommendLiveModuleParam, NetComponent netComponentParam) {
    this.discoverLessonModule = discoverLessonModuleParam;
    this.netComponent = netComponentParam;
    this.discoverLessonCategoryModule = discoverLessonCategoryModuleParam;
    this.loadBannerModule = loadBannerModuleParam;
    this.lessonInfoModule = lessonInfoModuleParam;
    this.lessonCategoryModule = lessonCategoryModuleParam;
    this.recommendLiveModule = recommendLiveModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter per call; a null API service makes checkNotNull throw a
   * NullPointerException with this message before construction.
   */
  private DiscoverLessonPresenter getDiscoverLessonPresenter() {
    return new DiscoverLessonPresenter(DiscoverLessonModule_GetViewFactory.getView(discoverLessonModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This presenter lands in the fragment's category field, while the separate lesson category
   * presenter below comes from a different module, so the fragment holds two distinct category
   * presenters.
   */
  private DiscoverLessonCategoryPresenter getDiscoverLessonCategoryPresenter() {
    return new DiscoverLessonCategoryPresenter(DiscoverLessonCategoryModule_GetViewFactory.getView(discoverLessonCategoryModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same fresh-instance pattern; the banner module supplies the view.
   */
  private LoadBannerPresenter getLoadBannerPresenter() {
    return new LoadBannerPresenter(LoadBannerModule_GetViewFactory.getView(loadBannerModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private LessonInfoPresenter getLessonInfoPresenter() {
    return new LessonInfoPresenter(LessonInfoModule_GetViewFactory.getView(lessonInfoModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built from its own module, independent of the discover category presenter above.
   */
  private LessonCategoryPresenter getLessonCategoryPresenter() {
    return new LessonCategoryPresenter(LessonCategoryModule_GetViewFactory.getView(lessonCategoryModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private RecommendLivePresenter getRecommendLivePresenter() {
    return new RecommendLivePresenter(RecommendLiveModule_GetViewFactory.getView(recommendLiveModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Drops the injector's return value; injecting the same fragment again overwrites all six fields
   * with new presenters.
   */
  @Override
  public void inject(DiscoverLessonFragment fragment) {
    injectDiscoverLessonFragment(fragment);
  }

  /**
   * Fields are set in this order; if any getter throws, earlier fields keep their new presenters
   * and later ones stay unchanged.
   */
  private DiscoverLessonFragment injectDiscoverLessonFragment(DiscoverLessonFragment instance) {
    DiscoverLessonFragment_MembersInjector.injectDiscoverLessonPresenter(instance, getDiscoverLessonPresenter());
    DiscoverLessonFragment_MembersInjector.injectCategoryPresenter(instance, getDiscoverLessonCategoryPresenter());
    DiscoverLessonFragment_MembersInjector.injectLoadBannerPresenter(instance, getLoadBannerPresenter());
    DiscoverLessonFragment_MembersInjector.injectLessonInfoPresenter(instance, getLessonInfoPresenter());
    DiscoverLessonFragment_MembersInjector.injectLessonCategoryPresenter(instance, getLessonCategoryPresenter());
    DiscoverLessonFragment_MembersInjector.injectRecommendLivePresenter(instance, getRecommendLivePresenter());
    return instance;
  }

  /**
   * Each input starts null; build refuses to proceed until all seven are set.
   */
  public static final class Builder {
    private DiscoverLessonModule discoverLessonModule;

    private LoadBannerModule loadBannerModule;

    private LessonInfoModule lessonInfoModule;

    private DiscoverLessonCategoryModule discoverLessonCategoryModule;

    private LessonCategoryModule lessonCategoryModule;

    private RecommendLiveModule recommendLiveModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Null is rejected at once with a NullPointerException; a repeated call replaces the earlier
     * module.
     */
    public Builder discoverLessonModule(DiscoverLessonModule discoverLessonModule) {
      this.discoverLessonModule = Preconditions.checkNotNull(discoverLessonModule);
      return this;
    }

    public Builder loadBannerModule(LoadBannerModule loadBannerModule) {
      this.loadBannerModule = Preconditions.checkNotNull(loadBannerModule);
      return this;
    }

    public Builder lessonInfoModule(LessonInfoModule lessonInfoModule) {
      this.lessonInfoModule = Preconditions.checkNotNull(lessonInfoModule);
      return this;
    }

    public Builder discoverLessonCategoryModule(DiscoverLessonCategoryModule discoverLessonCategoryModule) {
      this.discoverLessonCategoryModule = Preconditions.checkNotNull(discoverLessonCategoryModule);
      return this;
    }

    public Builder lessonCategoryModule(LessonCategoryModule lessonCategoryModule) {
      this.lessonCategoryModule = Preconditions.checkNotNull(lessonCategoryModule);
      return this;
    }

    public Builder recommendLiveModule(RecommendLiveModule recommendLiveModule) {
      this.recommendLiveModule = Preconditions.checkNotNull(recommendLiveModule);
      return this;
    }

    /**
     * The network component is the only input not tied to a single presenter; all six presenters
     * take their API service from it.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Throws an IllegalStateException for the first unset input in the order listed; if only the
     * banner and network inputs are missing, the banner module is the one reported. Building again
     * reuses the same module instances in a new component.
     */
    public DiscoverLessonComponent build() {
      Preconditions.checkBuilderRequirement(discoverLessonModule, DiscoverLessonModule.class);
      Preconditions.checkBuilderRequirement(loadBannerModule, LoadBannerModule.class);
      Preconditions.checkBuilderRequirement(lessonInfoModule, LessonInfoModule.class);
      Preconditions.checkBuilderRequirement(discoverLessonCategoryModule, DiscoverLessonCategoryModule.class);
      Preconditions.checkBuilderRequirement(lessonCategoryModule, LessonCategoryModule.class);
      Preconditions.checkBuilderRequirement(recommendLiveModule, RecommendLiveModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerDiscoverLessonComponent(discoverLessonModule, loadBannerModule, lessonInfoModule, discoverLessonCategoryModule, lessonCategoryModule, recommendLiveModule, netComponent);
    }
  }
}
