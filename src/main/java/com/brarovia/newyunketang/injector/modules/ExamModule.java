/*
 * Provides the ExamContract.View it was built with, returning that stored reference unchanged on
 * every injection.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ExamContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ExamModule {
    private ExamContract.View view;

    @Provides
    public ExamContract.View getView() {
        return view;
    }

    public ExamModule(ExamContract.View view) {
        this.view = view;
    }
}
