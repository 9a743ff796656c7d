/*
 * Holds the RecordLessonVideoContract.View passed to the constructor and provides it to the Dagger
 * graph; getView returns this stored reference without checking it.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.RecordLessonVideoContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RecordLessonVideoModule {

    private RecordLessonVideoContract.View view;

    @Provides
    public RecordLessonVideoContract.View getView(){
        return this.view;
    }

    public RecordLessonVideoModule(RecordLessonVideoContract.View view) {
        this.view = view;
    }
}
