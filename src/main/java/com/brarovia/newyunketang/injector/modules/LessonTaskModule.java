/*
 * LessonTaskModule binds CourseTaskContract.View to the instance given in its constructor. The
 * type names differ, but this is the binding that is shared.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.CourseTaskContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LessonTaskModule {
    private CourseTaskContract.View view;

    @Provides
    public CourseTaskContract.View getView() {
        return view;
    }

    /**
     * Null is stored without complaint; the factory throws when it is asked for it.
     */
    public LessonTaskModule(CourseTaskContract.View view) {
        this.view = view;
    }
}
