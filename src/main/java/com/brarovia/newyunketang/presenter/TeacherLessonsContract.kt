/*
 * Loads one page of a teacher's lessons of a given type. The isRefresh flag passed to the
 * presenter comes back in every view callback.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.entity.TeacherLessonEntity

interface TeacherLessonsContract {
    interface Presenter {
        fun loadTeacherLessons(teacherId: Int, lessonType: String, page: Int, isRefresh: Boolean)
    }

    interface View {
        fun showTeacherLessons(teacherLessonEntity: TeacherLessonEntity ,isRefresh: Boolean)
        fun loadTeacherLessonsError(isRefresh: Boolean)
        fun loadTeacherLessonsComplete(isRefresh: Boolean)
    }
}
