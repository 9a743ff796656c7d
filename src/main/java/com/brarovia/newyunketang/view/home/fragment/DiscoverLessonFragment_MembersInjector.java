/*
 * Dagger members injector for DiscoverLessonFragment that fills six presenter fields. A component
 * builds it through create with one Provider per presenter. injectMembers then takes a value from
 * each provider and hands it to the matching static setter. The setters assign the fragment's
 * package-visible fields directly and check nothing, so whatever a provider returns is what the
 * fragment gets.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.DiscoverLessonCategoryPresenter;
import com.brarovia.newyunketang.presenter.DiscoverLessonPresenter;
import com.brarovia.newyunketang.presenter.LessonCategoryPresenter;
import com.brarovia.newyunketang.presenter.LessonInfoPresenter;
import com.brarovia.newyunketang.presenter.LoadBannerPresenter;
import com.brarovia.newyunketang.presenter.RecommendLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverLessonFragment_MembersInjector implements MembersInjector<DiscoverLessonFragment> {
  /**
   * Each provider field pairs with one static setter below, and injectMembers reads them in
   * declaration order.
   */
  private final Provider<DiscoverLessonPresenter> discoverLessonPresenterProvider;

  private final Provider<LoadBannerPresenter> loadBannerPresenterProvider;

  private final Provider<LessonInfoPresenter> lessonInfoPresenterProvider;

  private final Provider<DiscoverLessonCategoryPresenter> categoryPresenterProvider;

  private final Provider<LessonCategoryPresenter> lessonCategoryPresenterProvider;

  private final Provider<RecommendLivePresenter> recommendLivePresenterProvider;

  /**
   * The parameter order follows the field order and must match the order the component passes its
   * providers in.
   */
  public DiscoverLessonFragment_MembersInjector(
      Provider<DiscoverLessonPresenter> discoverLessonPresenterProvider,
      Provider<LoadBannerPresenter> loadBannerPresenterProvider,
      Provider<LessonInfoPresenter> lessonInfoPresenterProvider,
      Provider<DiscoverLessonCategoryPresenter> categoryPresenterProvider,
      Provider<LessonCategoryPresenter> lessonCategoryPresenterProvider,
      Provider<RecommendLivePresenter> recommendLivePresenterProvider) {
    this.discoverLessonPresenterProvider = discoverLessonPresenterProvider;
    this.loadBannerPresenterProvider = loadBannerPresenterProvider;
    this.lessonInfoPresenterProvider = lessonInfoPresenterProvider;
    this.categoryPresenterProvider = categoryPresenterProvider;
    this.lessonCategoryPresenterProvider = lessonCategoryPresenterProvider;
    this.recommendLivePresenterProvider = recommendLivePresenterProvider;
  }

  public static MembersInjector<DiscoverLessonFragment> create(
      Provider<DiscoverLessonPresenter> discoverLessonPresenterProvider,
      Provider<LoadBannerPresenter> loadBannerPresenterProvider,
      Provider<LessonInfoPresenter> lessonInfoPresenterProvider,
      Provider<DiscoverLessonCategoryPresenter> categoryPresenterProvider,
      Provider<LessonCategoryPresenter> lessonCategoryPresenterProvider,
      Provider<RecommendLivePresenter> recommendLivePresenterProvider) {
    // create only forwards to the constructor and adds no caching, so each call builds a new
    // injector.
    return new DiscoverLessonFragment_MembersInjector(discoverLessonPresenterProvider, loadBannerPresenterProvider, lessonInfoPresenterProvider, categoryPresenterProvider, lessonCategoryPresenterProvider, recommendLivePresenterProvider);
  }

  /**
   * Every call asks all six providers. Unless a provider is scoped, each injection can therefore
   * build new presenters, and the order of the get calls sets the order in which they are created.
   */
  @Override
  public void injectMembers(DiscoverLessonFragment instance) {
    injectDiscoverLessonPresenter(instance, discoverLessonPresenterProvider.get());
    injectLoadBannerPresenter(instance, loadBannerPresenterProvider.get());
    injectLessonInfoPresenter(instance, lessonInfoPresenterProvider.get());
    // categoryPresenter takes a DiscoverLessonCategoryPresenter while lessonCategoryPresenter on
    // the next line takes a LessonCategoryPresenter. They are separate types despite the similar
    // names.
    injectCategoryPresenter(instance, categoryPresenterProvider.get());
    injectLessonCategoryPresenter(instance, lessonCategoryPresenterProvider.get());
    injectRecommendLivePresenter(instance, recommendLivePresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set this one field without building the
   * whole injector. The same holds for the five setters below.
   */
  public static void injectDiscoverLessonPresenter(DiscoverLessonFragment instance, DiscoverLessonPresenter discoverLessonPresenter) {
    instance.discoverLessonPresenter = discoverLessonPresenter;
  }

  public static void injectLoadBannerPresenter(DiscoverLessonFragment instance, LoadBannerPresenter loadBannerPresenter) {
    instance.loadBannerPresenter = loadBannerPresenter;
  }

  public static void injectLessonInfoPresenter(DiscoverLessonFragment instance, LessonInfoPresenter lessonInfoPresenter) {
    instance.lessonInfoPresenter = lessonInfoPresenter;
  }

  public static void injectCategoryPresenter(DiscoverLessonFragment instance, DiscoverLessonCategoryPresenter categoryPresenter) {
    instance.categoryPresenter = categoryPresenter;
  }

  public static void injectLessonCategoryPresenter(DiscoverLessonFragment instance, LessonCategoryPresenter lessonCategoryPresenter) {
    instance.lessonCategoryPresenter = lessonCategoryPresenter;
  }

  public static void injectRecommendLivePresenter(DiscoverLessonFragment instance, RecommendLivePresenter recommendLivePresenter) {
    instance.recommendLivePresenter = recommendLivePresenter;
  }
}
