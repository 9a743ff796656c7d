/*
 * Holds the MyCollectLessonsContract.View passed to the constructor and offers it to the Dagger
 * graph, so the module must be built with the view before it can provide anything.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.MyCollectLessonsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyCollectLessonModule {

    private MyCollectLessonsContract.View view;

    @Provides
    public MyCollectLessonsContract.View getView(){
        return view;
    }

    public MyCollectLessonModule(MyCollectLessonsContract.View view) {
        this.view = view;
    }
}
