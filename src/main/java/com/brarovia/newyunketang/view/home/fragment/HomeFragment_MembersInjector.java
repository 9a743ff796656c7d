/*
 * Dagger members injector for HomeFragment: injectMembers takes one SchoolNoticePresenter from its
 * provider and assigns it to the fragment's field, which initViews then uses to request the
 * notice.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.SchoolNoticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<SchoolNoticePresenter> schoolNoticePresenterProvider;

  public HomeFragment_MembersInjector(
      Provider<SchoolNoticePresenter> schoolNoticePresenterProvider) {
    this.schoolNoticePresenterProvider = schoolNoticePresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<SchoolNoticePresenter> schoolNoticePresenterProvider) {
    return new HomeFragment_MembersInjector(schoolNoticePresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The presenter has to be in place before initViews calls loadSchoolNotice, so injection must
    // come first.
    injectSchoolNoticePresenter(instance, schoolNoticePresenterProvider.get());
  }

  public static void injectSchoolNoticePresenter(HomeFragment instance, SchoolNoticePresenter schoolNoticePresenter) {
    instance.schoolNoticePresenter = schoolNoticePresenter;
  }
}
