/*
 * Produces SearchSchoolLikeNameContract.View by reading it from a SearchSchoolLikeNameModule. A
 * null view is caught and raised as a NullPointerException during injection instead of being
 * handed to the consumer.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.SearchSchoolLikeNameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchSchoolLikeNameModule_GetViewFactory implements Factory<SearchSchoolLikeNameContract.View> {
  /**
   * The module every get() call reads from.
   */
  private final SearchSchoolLikeNameModule module;

  public SearchSchoolLikeNameModule_GetViewFactory(SearchSchoolLikeNameModule module) {
    this.module = module;
  }

  @Override
  public SearchSchoolLikeNameContract.View get() {
    // Goes through the static getView, so the null check runs on every call and nothing is cached.
    return getView(module);
  }

  public static SearchSchoolLikeNameModule_GetViewFactory create(SearchSchoolLikeNameModule module) {
    return new SearchSchoolLikeNameModule_GetViewFactory(module);
  }

  /**
   * Usable with any module instance; throws NullPointerException with this message when the
   * module's view is null.
   */
  public static SearchSchoolLikeNameContract.View getView(SearchSchoolLikeNameModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
