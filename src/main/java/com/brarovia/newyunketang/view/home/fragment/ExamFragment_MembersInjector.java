/*
 * Dagger member injector that fills ExamFragment's examPresenter field from a provider. create and
 * the constructor only store the provider, and injectMembers asks it for a presenter each time it
 * runs.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.ExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamFragment_MembersInjector implements MembersInjector<ExamFragment> {
    private final Provider<ExamPresenter> examPresenterProvider;

    public ExamFragment_MembersInjector(Provider<ExamPresenter> examPresenterProvider) {
        this.examPresenterProvider = examPresenterProvider;
    }

    public static MembersInjector<ExamFragment> create(Provider<ExamPresenter> examPresenterProvider) {
        return new ExamFragment_MembersInjector(examPresenterProvider);
    }

    @Override
    public void injectMembers(ExamFragment instance) {
        // One provider get per injection; whether that yields a new or a shared presenter depends
        // on the provider.
        injectExamPresenter(instance, examPresenterProvider.get());
    }

    public static void injectExamPresenter(ExamFragment instance, ExamPresenter examPresenter) {
        instance.examPresenter = examPresenter;
    }
}
