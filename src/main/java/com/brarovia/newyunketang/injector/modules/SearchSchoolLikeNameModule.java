/*
 * Returns the SearchSchoolLikeNameContract.View passed in at construction for every getView call,
 * so all dependents share that one instance.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.SearchSchoolLikeNameContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchSchoolLikeNameModule {
    private SearchSchoolLikeNameContract.View view;

    @Provides
    public SearchSchoolLikeNameContract.View getView() {
        return view;
    }

    /**
     * The argument is not checked here; SearchSchoolLikeNameModule_GetViewFactory.getView throws
     * if it is null.
     */
    public SearchSchoolLikeNameModule(SearchSchoolLikeNameContract.View view) {
        this.view = view;
    }
}
