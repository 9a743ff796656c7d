/*
 * Injects an ExamPresenter into the examPresenter field of an ExamActivity2. The constructor or
 * create stores a provider. Each injectMembers call asks that provider for a presenter and hands
 * it to injectExamPresenter, which can also be called directly with an existing presenter.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.ExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamActivity2_MembersInjector implements MembersInjector<ExamActivity2> {
  private final Provider<ExamPresenter> examPresenterProvider;

  public ExamActivity2_MembersInjector(Provider<ExamPresenter> examPresenterProvider) {
    this.examPresenterProvider = examPresenterProvider;
  }

  public static MembersInjector<ExamActivity2> create(
      Provider<ExamPresenter> examPresenterProvider) {
    return new ExamActivity2_MembersInjector(examPresenterProvider);
  }

  @Override
  public void injectMembers(ExamActivity2 instance) {
    injectExamPresenter(instance, examPresenterProvider.get());
  }

  public static void injectExamPresenter(ExamActivity2 instance, ExamPresenter examPresenter) {
    instance.examPresenter = examPresenter;
  }
}
