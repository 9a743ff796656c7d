/*
 * Sets SuperCustomFragment's three presenter fields from Dagger providers. The constructor and
 * create only store the providers. injectMembers takes one value from each and passes it to a
 * static setter that writes the fragment field directly. The setters are public and static so a
 * single field can also be set without a provider.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.LessonInfoPresenter;
import com.brarovia.newyunketang.presenter.LoadBannerPresenter;
import com.brarovia.newyunketang.presenter.SuperCustomInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperCustomFragment_MembersInjector implements MembersInjector<SuperCustomFragment> {
  private final Provider<LoadBannerPresenter> loadBannerPresenterProvider;

  private final Provider<SuperCustomInfoPresenter> superCustomInfoPresenterProvider;

  private final Provider<LessonInfoPresenter> lessonInfoPresenterProvider;

  public SuperCustomFragment_MembersInjector(
      Provider<LoadBannerPresenter> loadBannerPresenterProvider,
      Provider<SuperCustomInfoPresenter> superCustomInfoPresenterProvider,
      Provider<LessonInfoPresenter> lessonInfoPresenterProvider) {
    this.loadBannerPresenterProvider = loadBannerPresenterProvider;
    this.superCustomInfoPresenterProvider = superCustomInfoPresenterProvider;
    this.lessonInfoPresenterProvider = lessonInfoPresenterProvider;
  }

  public static MembersInjector<SuperCustomFragment> create(
      Provider<LoadBannerPresenter> loadBannerPresenterProvider,
      Provider<SuperCustomInfoPresenter> superCustomInfoPresenterProvider,
      Provider<LessonInfoPresenter> lessonInfoPresenterProvider) {
    return new SuperCustomFragment_MembersInjector(loadBannerPresenterProvider, superCustomInfoPresenterProvider, lessonInfoPresenterProvider);
  }

  @Override
  public void injectMembers(SuperCustomFragment instance) {
    // The order is fixed: banner first, then custom info, then lesson info, with one get call on
    // each provider per injection.
    injectLoadBannerPresenter(instance, loadBannerPresenterProvider.get());
    injectSuperCustomInfoPresenter(instance, superCustomInfoPresenterProvider.get());
    injectLessonInfoPresenter(instance, lessonInfoPresenterProvider.get());
  }

  /**
   * Writes the field directly, so it must be accessible from this package.
   */
  public static void injectLoadBannerPresenter(SuperCustomFragment instance,
      LoadBannerPresenter loadBannerPresenter) {
    instance.loadBannerPresenter = loadBannerPresenter;
  }

  public static void injectSuperCustomInfoPresenter(SuperCustomFragment instance,
      SuperCustomInfoPresenter superCustomInfoPresenter) {
    instance.superCustomInfoPresenter = superCustomInfoPresenter;
  }

  /**
   * Same pattern as the other setters; a null argument would be stored as is.
   */
  public static void injectLessonInfoPresenter(SuperCustomFragment instance,
      LessonInfoPresenter lessonInfoPresenter) {
    instance.lessonInfoPresenter = lessonInfoPresenter;
  }
}
