/*
 * Fills DiscoverDetailActivity's five presenter fields (collecting, catalog loading, video,
 * watermark and question) from one Provider each. create and the constructor only store the
 * providers; injectMembers fetches one object from each provider and hands it to the matching
 * static setter. The setters write the fields directly, so those fields must be visible from this
 * package. Each setter can also be called on its own to replace a single presenter.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.CollectLessonPresenter;
import com.brarovia.newyunketang.presenter.LoadLessonCatalogPresenter;
import com.brarovia.newyunketang.presenter.QuestionPresenter;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverDetailActivity_MembersInjector implements MembersInjector<DiscoverDetailActivity> {
  /**
   * The providers are held and not the presenters themselves, so no presenter is built until
   * injectMembers runs.
   */
  private final Provider<CollectLessonPresenter> collectLessonPresenterProvider;

  private final Provider<LoadLessonCatalogPresenter> loadLessonCatalogPresenterProvider;

  private final Provider<VideoPresenter> videoPresenterProvider;

  private final Provider<WatermarkPresenter> watermarkPresenterProvider;

  private final Provider<QuestionPresenter> questionPresenterProvider;

  public DiscoverDetailActivity_MembersInjector(
      Provider<CollectLessonPresenter> collectLessonPresenterProvider,
      Provider<LoadLessonCatalogPresenter> loadLessonCatalogPresenterProvider,
      Provider<VideoPresenter> videoPresenterProvider,
      Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<QuestionPresenter> questionPresenterProvider) {
    this.collectLessonPresenterProvider = collectLessonPresenterProvider;
    this.loadLessonCatalogPresenterProvider = loadLessonCatalogPresenterProvider;
    this.videoPresenterProvider = videoPresenterProvider;
    this.watermarkPresenterProvider = watermarkPresenterProvider;
    this.questionPresenterProvider = questionPresenterProvider;
  }

  public static MembersInjector<DiscoverDetailActivity> create(
      Provider<CollectLessonPresenter> collectLessonPresenterProvider,
      Provider<LoadLessonCatalogPresenter> loadLessonCatalogPresenterProvider,
      Provider<VideoPresenter> videoPresenterProvider,
      Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<QuestionPresenter> questionPresenterProvider) {
    // Same as calling the constructor. The arguments go through in the same order, and swapping
    // two providers of the same type would not be caught.
    return new DiscoverDetailActivity_MembersInjector(collectLessonPresenterProvider, loadLessonCatalogPresenterProvider, videoPresenterProvider, watermarkPresenterProvider, questionPresenterProvider);
  }

  @Override
  public void injectMembers(DiscoverDetailActivity instance) {
    // The fields are set in declaration order, one get() per provider per call. Calling
    // injectMembers again on the same activity asks every provider once more.
    injectCollectLessonPresenter(instance, collectLessonPresenterProvider.get());
    injectLoadLessonCatalogPresenter(instance, loadLessonCatalogPresenterProvider.get());
    injectVideoPresenter(instance, videoPresenterProvider.get());
    injectWatermarkPresenter(instance, watermarkPresenterProvider.get());
    injectQuestionPresenter(instance, questionPresenterProvider.get());
  }

  /**
   * Each setter only assigns its field. It does not check for null and does not build anything.
   */
  public static void injectCollectLessonPresenter(DiscoverDetailActivity instance,
      CollectLessonPresenter collectLessonPresenter) {
    instance.collectLessonPresenter = collectLessonPresenter;
  }

  public static void injectLoadLessonCatalogPresenter(DiscoverDetailActivity instance,
      LoadLessonCatalogPresenter loadLessonCatalogPresenter) {
    instance.loadLessonCatalogPresenter = loadLessonCatalogPresenter;
  }

  public static void injectVideoPresenter(DiscoverDetailActivity instance,
      VideoPresenter videoPresenter) {
    instance.videoPresenter = videoPresenter;
  }

  public static void injectWatermarkPresenter(DiscoverDetailActivity instance,
      WatermarkPresenter watermarkPresenter) {
    instance.watermarkPresenter = watermarkPresenter;
  }

  public static void injectQuestionPresenter(DiscoverDetailActivity instance,
      QuestionPresenter questionPresenter) {
    instance.questionPresenter = questionPresenter;
  }
}
