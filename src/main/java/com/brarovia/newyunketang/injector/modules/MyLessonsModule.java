/*
 * Supplies the MyLessonsContract.View captured in its constructor to the Dagger graph; getView
 * returns that same stored reference each time.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.MyLessonsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyLessonsModule {

    private MyLessonsContract.View view;

    @Provides
    public MyLessonsContract.View getView(){
        return view;
    }

    public MyLessonsModule(MyLessonsContract.View view) {
        this.view = view;
    }
}
