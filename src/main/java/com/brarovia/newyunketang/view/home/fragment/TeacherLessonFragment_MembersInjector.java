/*
 * Sets TeacherLessonFragment's one presenter field from a Dagger provider; injectMembers takes a
 * value from the provider and writes it to the fragment field through the static setter.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.TeacherLessonsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherLessonFragment_MembersInjector implements MembersInjector<TeacherLessonFragment> {
  private final Provider<TeacherLessonsPresenter> teacherLessonsPresenterProvider;

  public TeacherLessonFragment_MembersInjector(
      Provider<TeacherLessonsPresenter> teacherLessonsPresenterProvider) {
    this.teacherLessonsPresenterProvider = teacherLessonsPresenterProvider;
  }

  public static MembersInjector<TeacherLessonFragment> create(
      Provider<TeacherLessonsPresenter> teacherLessonsPresenterProvider) {
    return new TeacherLessonFragment_MembersInjector(teacherLessonsPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherLessonFragment instance) {
    // get is called once per injection, so each injected fragment receives whatever the provider
    // returns at that moment.
    injectTeacherLessonsPresenter(instance, teacherLessonsPresenterProvider.get());
  }

  public static void injectTeacherLessonsPresenter(TeacherLessonFragment instance,
      TeacherLessonsPresenter teacherLessonsPresenter) {
    instance.teacherLessonsPresenter = teacherLessonsPresenter;
  }
}
