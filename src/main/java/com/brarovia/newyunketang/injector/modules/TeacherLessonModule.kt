/*
 * Binds TeacherLessonsContract.View to the constructor's instance, so every request gets that same
 * object.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.TeacherLessonsContract
import dagger.Module
import dagger.Provides

@Module
class TeacherLessonModule(private val view: TeacherLessonsContract.View) {
    @Provides
    fun getView():TeacherLessonsContract.View = view
}
