/*
 * Implements ClassLessonsComponent: its Builder requires a SearchLessonModule and a NetComponent.
 * Each inject call builds a new SearchLessonPresenter and places it in the ClassLessonFragment.
 * The presenter receives the NetComponent's API service first and the module's view second, the
 * reverse of the argument order used for the active-code and bind-phone presenters.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.SearchLessonModule;
import com.brarovia.newyunketang.injector.modules.SearchLessonModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.SearchLessonPresenter;
import com.brarovia.newyunketang.view.home.fragment.ClassLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.ClassLessonFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerClassLessonsComponent implements ClassLessonsComponent {
  private final SearchLessonModule searchLessonModule;

  private final NetComponent netComponent;

  private DaggerClassLessonsComponent(Builder builder) {
    this.searchLessonModule = builder.searchLessonModule;
    this.netComponent = builder.netComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ClassLessonFragment classLessonFragment) {
    injectClassLessonFragment(classLessonFragment);
  }

  /**
   * The API service must not be null; checkNotNull throws with the quoted message before the
   * presenter is constructed.
   */
  private SearchLessonPresenter getSearchLessonPresenter() {
    return new SearchLessonPresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"),
        SearchLessonModule_GetViewFactory.getView(searchLessonModule));
  }

  /**
   * Returns the same fragment after setting its presenter field.
   */
  private ClassLessonFragment injectClassLessonFragment(ClassLessonFragment instance) {
    ClassLessonFragment_MembersInjector.injectSearchLessonPresenter(
        instance, getSearchLessonPresenter());
    return instance;
  }

  public static final class Builder {
    private SearchLessonModule searchLessonModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Rejects a null module immediately.
     */
    public Builder searchLessonModule(SearchLessonModule searchLessonModule) {
      this.searchLessonModule = Preconditions.checkNotNull(searchLessonModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * build fails unless both setters were called; the module is checked before the NetComponent.
     */
    public ClassLessonsComponent build() {
      Preconditions.checkBuilderRequirement(searchLessonModule, SearchLessonModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerClassLessonsComponent(this);
    }
  }
}
