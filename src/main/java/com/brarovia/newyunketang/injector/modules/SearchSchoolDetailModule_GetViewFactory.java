/*
 * Provides SearchSchoolContract.View by reading a SearchSchoolDetailModule. The module and
 * contract names differ, and a null view raises NullPointerException at injection time.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.SearchSchoolContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchSchoolDetailModule_GetViewFactory implements Factory<SearchSchoolContract.View> {
  /**
   * Single source read by every get() call.
   */
  private final SearchSchoolDetailModule module;

  public SearchSchoolDetailModule_GetViewFactory(SearchSchoolDetailModule module) {
    this.module = module;
  }

  @Override
  public SearchSchoolContract.View get() {
    // Reads the module afresh on each call; the factory holds no view.
    return getView(module);
  }

  public static SearchSchoolDetailModule_GetViewFactory create(SearchSchoolDetailModule module) {
    return new SearchSchoolDetailModule_GetViewFactory(module);
  }

  public static SearchSchoolContract.View getView(SearchSchoolDetailModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
