/*
 * Dagger member injector for the deprecated ExamMainFragment that sets its examPresenter from the
 * stored provider. injectExamPresenter is a public static setter, so it can be called without an
 * injector instance.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.ExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamMainFragment_MembersInjector implements MembersInjector<ExamMainFragment> {
    private final Provider<ExamPresenter> examPresenterProvider;

    public ExamMainFragment_MembersInjector(Provider<ExamPresenter> examPresenterProvider) {
        this.examPresenterProvider = examPresenterProvider;
    }

    public static MembersInjector<ExamMainFragment> create(Provider<ExamPresenter> examPresenterProvider) {
        return new ExamMainFragment_MembersInjector(examPresenterProvider);
    }

    @Override
    public void injectMembers(ExamMainFragment instance) {
        // Each call does a fresh provider get, so calling injectMembers twice replaces the
        // presenter with whatever the provider returns.
        injectExamPresenter(instance, examPresenterProvider.get());
    }

    public static void injectExamPresenter(ExamMainFragment instance, ExamPresenter examPresenter) {
        instance.examPresenter = examPresenter;
    }
}
