/*
 * Keeps the RecordLessonChapterContract.View given at construction and offers it to Dagger through
 * getView, which returns the field unchanged, null included.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.RecordLessonChapterContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RecordLessonChapterModule {

    private RecordLessonChapterContract.View view;

    @Provides
    public RecordLessonChapterContract.View getView(){
        return view;
    }

    public RecordLessonChapterModule(RecordLessonChapterContract.View view) {
        this.view = view;
    }
}
