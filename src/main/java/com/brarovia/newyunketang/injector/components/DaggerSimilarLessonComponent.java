/*
 * Wires SimilarLessonFragment with a DiscoverLessonPresenter and a LessonInfoPresenter, each
 * combining its module's view with the ApiService from NetComponent. The Builder needs both
 * modules and the NetComponent, and build rejects any left unset. The component keeps them in
 * final fields. On each inject call it creates the two presenters afresh and hands them over,
 * discover first, then lesson info.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.DiscoverLessonModule;
import com.brarovia.newyunketang.injector.modules.DiscoverLessonModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.LessonInfoModule;
import com.brarovia.newyunketang.injector.modules.LessonInfoModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.DiscoverLessonPresenter;
import com.brarovia.newyunketang.presenter.LessonInfoPresenter;
import com.brarovia.newyunketang.view.home.fragment.SimilarLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.SimilarLessonFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSimilarLessonComponent implements SimilarLessonComponent {
  /**
   * Inputs fixed at build time and read by the getters on every inject.
   */
  private final DiscoverLessonModule discoverLessonModule;

  private final NetComponent netComponent;

  private final LessonInfoModule lessonInfoModule;

  private DaggerSimilarLessonComponent(
      DiscoverLessonModule discoverLessonModuleParam,
      LessonInfoModule lessonInfoModuleParam,
      NetComponent netComponentParam) {
    this.discoverLessonModule = discoverLessonModuleParam;
    this.netComponent = netComponentParam;
    this.lessonInfoModule = lessonInfoModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * New presenter per call. The ApiService is checked for null and throws NullPointerException
   * with the quoted message if the NetComponent returns null.
   */
  private DiscoverLessonPresenter getDiscoverLessonPresenter() {
    return new DiscoverLessonPresenter(DiscoverLessonModule_GetViewFactory.getView(discoverLessonModule),Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Requests the ApiService again instead of reusing the one from the discover getter.
   */
  private LessonInfoPresenter getLessonInfoPresenter() {
    return new LessonInfoPresenter(LessonInfoModule_GetViewFactory.getView(lessonInfoModule),Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(SimilarLessonFragment similarLessonFragment) {
    injectSimilarLessonFragment(similarLessonFragment);
  }

  /**
   * If building the LessonInfo presenter throws, the DiscoverLesson presenter has already been
   * handed to the fragment.
   */
  private SimilarLessonFragment injectSimilarLessonFragment(SimilarLessonFragment instance) {
    SimilarLessonFragment_MembersInjector.injectDiscoverLessonPresenter(instance, getDiscoverLessonPresenter());
    SimilarLessonFragment_MembersInjector.injectLessonInfoPresenter(instance, getLessonInfoPresenter());
    return instance;
  }

  /**
   * Each setter throws NullPointerException on null right away; a later call to the same setter
   * overrides the earlier value.
   */
  public static final class Builder {
    private DiscoverLessonModule discoverLessonModule;

    private LessonInfoModule lessonInfoModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder discoverLessonModule(DiscoverLessonModule discoverLessonModuleParam) {
      this.discoverLessonModule = Preconditions.checkNotNull(discoverLessonModuleParam);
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
     * Order of checks decides which class the IllegalStateException names. With nothing set, it
     * reports DiscoverLessonModule first.
     */
    public SimilarLessonComponent build() {
      Preconditions.checkBuilderRequirement(discoverLessonModule, DiscoverLessonModule.class);
      Preconditions.checkBuilderRequirement(lessonInfoModule, LessonInfoModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerSimilarLessonComponent(discoverLessonModule, lessonInfoModule, netComponent);
    }
  }
}
