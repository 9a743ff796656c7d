/*
 * Dagger component filling TeacherLessonFragment's injected fields from NetComponent's exposed
 * bindings plus TeacherLessonModule's view; the builder must receive both before build().
 */
package com.brarovia.newyunketang.injector.components

import com.brarovia.newyunketang.injector.modules.TeacherLessonModule
import com.brarovia.newyunketang.injector.scope.UserScope
import com.brarovia.newyunketang.view.home.fragment.TeacherLessonFragment
import dagger.Component

@UserScope
@Component(dependencies = [NetComponent::class],
    modules = [TeacherLessonModule::class])
interface TeacherLessonComponent {
    fun inject(teacherLessonFragment: TeacherLessonFragment)
}
