/*
 * Dagger Factory that builds a StudyRecordPresenter from an ApiService provider and a view
 * provider, creating a new presenter with fresh provider values on every get.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyRecordPresenter_Factory implements Factory<StudyRecordPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<StudyRecordContract.View> viewProvider;

  public StudyRecordPresenter_Factory(
      Provider<ApiService> apiServiceProvider, Provider<StudyRecordContract.View> viewProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public StudyRecordPresenter get() {
    // Arguments follow the presenter constructor order: service first, then view.
    return newInstance(apiServiceProvider.get(), viewProvider.get());
  }

  /**
   * Static creator that wraps the two providers in a factory.
   */
  public static StudyRecordPresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<StudyRecordContract.View> viewProvider) {
    return new StudyRecordPresenter_Factory(apiServiceProvider, viewProvider);
  }

  /** Proxies {@link StudyRecordPresenter#StudyRecordPresenter} */
  public static StudyRecordPresenter newInstance(
      ApiService apiService, StudyRecordContract.View view) {
    return new StudyRecordPresenter(apiService, view);
  }
}
