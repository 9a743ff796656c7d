/*
 * Stores the SearchLessonContract.View given in the constructor and hands that same object to
 * every dependent.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.SearchLessonContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchLessonModule {
    private SearchLessonContract.View view;

    @Provides
    public SearchLessonContract.View getView() {
        return view;
    }

    /**
     * No null check here; SearchLessonModule_GetViewFactory throws when it reads a null view.
     */
    public SearchLessonModule(SearchLessonContract.View view) {
        this.view = view;
    }
}
