/*
 * Fills the three presenter fields of a RecommendLessonFragment from Dagger providers. create only
 * wraps the providers. injectMembers asks each provider for an instance, in the order banner,
 * lesson info, home recommend, and hands it to the matching static setter, which assigns the field
 * directly. The static setters can also be called on their own to set a single field.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.HomeRecommendPresenter;
import com.brarovia.newyunketang.presenter.LessonInfoPresenter;
import com.brarovia.newyunketang.presenter.LoadBannerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendLessonFragment_MembersInjector implements MembersInjector<RecommendLessonFragment> {
  /**
   * Providers are held rather than instances, so each injectMembers call gets whatever the
   * provider returns at that moment. Whether fragments share a presenter therefore depends on how
   * these providers are scoped.
   */
  private final Provider<LoadBannerPresenter> loadBannerPresenterProvider;

  private final Provider<LessonInfoPresenter> lessonInfoPresenterProvider;

  private final Provider<HomeRecommendPresenter> homeRecommendPresenterProvider;

  public RecommendLessonFragment_MembersInjector(
      Provider<LoadBannerPresenter> loadBannerPresenterProvider,
      Provider<LessonInfoPresenter> lessonInfoPresenterProvider,
      Provider<HomeRecommendPresenter> homeRecommendPresenterProvider) {
    this.loadBannerPresenterProvider = loadBannerPresenterProvider;
    this.lessonInfoPresenterProvider = lessonInfoPresenterProvider;
    this.homeRecommendPresenterProvider = homeRecommendPresenterProvider;
  }

  public static MembersInjector<RecommendLessonFragment> create(
      Provider<LoadBannerPresenter> loadBannerPresenterProvider,
      Provider<LessonInfoPresenter> lessonInfoPresenterProvider,
      Provider<HomeRecommendPresenter> homeRecommendPresenterProvider) {
    return new RecommendLessonFragment_MembersInjector(
        loadBannerPresenterProvider,
        lessonInfoPresenterProvider,
        homeRecommendPresenterProvider);
  }

  @Override
  public void injectMembers(RecommendLessonFragment instance) {
    // Each get happens here, once per injectMembers call.
    injectLoadBannerPresenter(instance, loadBannerPresenterProvider.get());
    injectLessonInfoPresenter(instance, lessonInfoPresenterProvider.get());
    injectHomeRecommendPresenter(instance, homeRecommendPresenterProvider.get());
  }

  public static void injectLoadBannerPresenter(RecommendLessonFragment instance,
      LoadBannerPresenter loadBannerPresenter) {
    instance.loadBannerPresenter = loadBannerPresenter;
  }

  public static void injectLessonInfoPresenter(RecommendLessonFragment instance,
      LessonInfoPresenter lessonInfoPresenter) {
    instance.lessonInfoPresenter = lessonInfoPresenter;
  }

  public static void injectHomeRecommendPresenter(RecommendLessonFragment instance,
      HomeRecommendPresenter homeRecommendPresenter) {
    instance.homeRecommendPresenter = homeRecommendPresenter;
  }
}
