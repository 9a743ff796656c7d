/*
 * Supplies a RecordLessonFragment with two presenters: one for lesson categories and one for
 * lessons. Each presenter pairs its own module's view with the ApiService from the shared
 * NetComponent. The Builder requires DiscoverLessonCategoryModule, DiscoverLessonModule and
 * NetComponent, and build() rejects any that are missing. On inject, the category presenter is
 * built and set first, then the lesson presenter; both are new objects on every call.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.DiscoverLessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.DiscoverLessonCategoryModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.DiscoverLessonModule;
import com.brarovia.newyunketang.injector.modules.DiscoverLessonModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.DiscoverLessonCategoryPresenter;
import com.brarovia.newyunketang.presenter.DiscoverLessonPresenter;
import com.brarovia.newyunketang.view.home.fragment.RecordLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.RecordLessonFragment_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ConstantName",
    "RedundantSuppression",
    "deprecation"
})
public final class DaggerRecordLessonComponent implements RecordLessonComponent {
  private final DiscoverLessonCategoryModule discoverLessonCategoryModule;

  private final NetComponent netComponent;

  private final DiscoverLessonModule discoverLessonModule;

  // Only Builder.build() reaches this, after all three checks, so no field is null.
  private DaggerRecordLessonComponent(DiscoverLessonCategoryModule discoverLessonCategoryModuleParam,
      DiscoverLessonModule discoverLessonModuleParam, NetComponent netComponentParam) {
    this.discoverLessonCategoryModule = discoverLessonCategoryModuleParam;
    this.netComponent = netComponentParam;
    this.discoverLessonModule = discoverLessonModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // View first, then ApiService. A null ApiService throws NullPointerException with the message.
  private DiscoverLessonCategoryPresenter getDiscoverLessonCategoryPresenter() {
    return new DiscoverLessonCategoryPresenter(DiscoverLessonCategoryModule_GetViewFactory.getView(discoverLessonCategoryModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  // Asks netComponent for the ApiService again rather than reusing the category presenter's copy;
  // whether they are the same object depends on the NetComponent.
  private DiscoverLessonPresenter getDiscoverLessonPresenter() {
    return new DiscoverLessonPresenter(DiscoverLessonModule_GetViewFactory.getView(discoverLessonModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(RecordLessonFragment fragment) {
    injectRecordLessonFragment(fragment);
  }

  // The category presenter is set before the lesson presenter. If the second construction throws,
  // the fragment keeps only the first.
  private RecordLessonFragment injectRecordLessonFragment(RecordLessonFragment instance) {
    RecordLessonFragment_MembersInjector.injectCategoryPresenter(instance, getDiscoverLessonCategoryPresenter());
    RecordLessonFragment_MembersInjector.injectDiscoverLessonPresenter(instance, getDiscoverLessonPresenter());
    return instance;
  }

  public static final class Builder {
    private DiscoverLessonCategoryModule discoverLessonCategoryModule;

    private DiscoverLessonModule discoverLessonModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Null is rejected immediately; a repeated call keeps the latest module.
     */
    public Builder discoverLessonCategoryModule(
        DiscoverLessonCategoryModule discoverLessonCategoryModuleParam) {
      this.discoverLessonCategoryModule = Preconditions.checkNotNull(discoverLessonCategoryModuleParam);
      return this;
    }

    /**
     * Same rule as the category setter: null throws at once.
     */
    public Builder discoverLessonModule(DiscoverLessonModule discoverLessonModuleParam) {
      this.discoverLessonModule = Preconditions.checkNotNull(discoverLessonModuleParam);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    /**
     * Checks run category module, lesson module, then netComponent; the first unset one throws
     * IllegalStateException.
     */
    public RecordLessonComponent build() {
      Preconditions.checkBuilderRequirement(discoverLessonCategoryModule, DiscoverLessonCategoryModule.class);
      Preconditions.checkBuilderRequirement(discoverLessonModule, DiscoverLessonModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerRecordLessonComponent(discoverLessonCategoryModule, discoverLessonModule, netComponent);
    }
  }
}
