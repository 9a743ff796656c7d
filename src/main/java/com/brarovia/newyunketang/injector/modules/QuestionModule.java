/*
 * Stores the QuestionContract.View given to its constructor and provides it to Dagger; getView
 * simply returns that field.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.QuestionContract;

import dagger.Module;
import dagger.Provides;

@Module
public class QuestionModule {

    private QuestionContract.View view;

    public QuestionModule(QuestionContract.View view) {
        this.view = view;
    }

    @Provides
    public QuestionContract.View getView(){
        return view;
    }
}
