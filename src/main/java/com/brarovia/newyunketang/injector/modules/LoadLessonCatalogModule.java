/*
 * Binds LoadLessonCatalogContract.View to the instance given in the constructor; every request
 * gets that same instance back.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LoadLessonCatalogContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LoadLessonCatalogModule {
    private LoadLessonCatalogContract.View view;

    @Provides
    public LoadLessonCatalogContract.View getView() {
        return view;
    }

    /**
     * Null is stored without a check; LoadLessonCatalogModule_GetViewFactory throws when it reads
     * it.
     */
    public LoadLessonCatalogModule(LoadLessonCatalogContract.View view) {
        this.view = view;
    }
}
