/*
 * Dagger Factory that supplies TeacherLessonsPresenter instances from a view provider and an
 * ApiService provider.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherLessonsPresenter_Factory implements Factory<TeacherLessonsPresenter> {
  private final Provider<TeacherLessonsContract.View> viewProvider;
  
  private final Provider<ApiService> apiServiceProvider;
  
  public TeacherLessonsPresenter_Factory(Provider<TeacherLessonsContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    this.viewProvider = viewProvider;
    this.apiServiceProvider = apiServiceProvider;
  }
  
  /**
   * Every get pulls current values from both providers and returns a new presenter, so two calls
   * never share an instance through this factory.
   */
  public TeacherLessonsPresenter get() {
    return newInstance(this.viewProvider.get(), this.apiServiceProvider.get());
  }
  
  /**
   * create only stores the two providers; no presenter exists until get is called.
   */
  public static TeacherLessonsPresenter_Factory create(Provider<TeacherLessonsContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
    return new TeacherLessonsPresenter_Factory(viewProvider, apiServiceProvider);
  }
  
  /**
   * Shared constructor call used by get and usable directly when both dependencies are at hand.
   */
  public static TeacherLessonsPresenter newInstance(TeacherLessonsContract.View view, ApiService apiService) {
    return new TeacherLessonsPresenter(view, apiService);
  }
}
