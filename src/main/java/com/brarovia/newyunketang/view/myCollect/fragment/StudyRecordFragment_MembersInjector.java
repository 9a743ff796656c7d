/*
 * Dagger member injector that sets the fragment's package-private studyRecordPresenter field from
 * a Provider. It fetches a presenter from the Provider on each injectMembers call. Being in the
 * same package is what lets it write that field directly.
 */
package com.brarovia.newyunketang.view.myCollect.fragment;

import com.brarovia.newyunketang.presenter.StudyRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyRecordFragment_MembersInjector implements MembersInjector<StudyRecordFragment> {
  private final Provider<StudyRecordPresenter> studyRecordPresenterProvider;

  public StudyRecordFragment_MembersInjector(
      Provider<StudyRecordPresenter> studyRecordPresenterProvider) {
    this.studyRecordPresenterProvider = studyRecordPresenterProvider;
  }

  public static MembersInjector<StudyRecordFragment> create(
      Provider<StudyRecordPresenter> studyRecordPresenterProvider) {
    return new StudyRecordFragment_MembersInjector(studyRecordPresenterProvider);
  }

  @Override
  public void injectMembers(StudyRecordFragment instance) {
    injectStudyRecordPresenter(instance, studyRecordPresenterProvider.get());
  }

  public static void injectStudyRecordPresenter(StudyRecordFragment instance,
      StudyRecordPresenter studyRecordPresenter) {
    // Plain field assignment with no null check, so whatever the provider supplies is stored as
    // is.
    instance.studyRecordPresenter = studyRecordPresenter;
  }
}
