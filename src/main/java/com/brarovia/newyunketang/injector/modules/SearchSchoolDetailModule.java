/*
 * SearchSchoolDetailModule binds SearchSchoolContract.View, not a detail-specific contract, to the
 * instance passed in, and returns it on every request.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.SearchSchoolContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchSchoolDetailModule {
    private SearchSchoolContract.View view;

    @Provides
    public SearchSchoolContract.View getView() {
        return view;
    }

    /**
     * Null is stored as given; the factory rejects it when requested.
     */
    public SearchSchoolDetailModule(SearchSchoolContract.View view) {
        this.view = view;
    }
}
