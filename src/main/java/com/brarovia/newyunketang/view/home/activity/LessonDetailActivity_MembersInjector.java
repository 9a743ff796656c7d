/*
 * Fills six presenter fields of a LessonDetailActivity: lesson intro, lesson collecting, video,
 * watermark, questions and free-order payment. A provider for each presenter is given to the
 * constructor or to create and kept in a final field. Each injectMembers call asks every provider
 * for an instance and passes it to the matching static inject method, which only assigns the
 * field. Those static methods can also be called one by one to set a single presenter, such as a
 * test double, without using providers.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.CollectLessonPresenter;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenter;
import com.brarovia.newyunketang.presenter.PayFreeOrderPresenter;
import com.brarovia.newyunketang.presenter.QuestionPresenter;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonDetailActivity_MembersInjector implements MembersInjector<LessonDetailActivity> {
  /**
   * Providers are held rather than presenters, so the provider decides whether each injection gets
   * a new or a shared presenter.
   */
  private final Provider<LessonDetailIntroPresenter> lessonDetailIntroPresenterProvider;

  private final Provider<CollectLessonPresenter> collectLessonPresenterProvider;

  private final Provider<VideoPresenter> videoPresenterProvider;

  private final Provider<WatermarkPresenter> watermarkPresenterProvider;

  private final Provider<QuestionPresenter> questionPresenterProvider;

  private final Provider<PayFreeOrderPresenter> payFreeOrderPresenterProvider;

  /**
   * The parameter order must match create and the call in create; swapping two providers of
   * different types fails to compile, so mixing them up cannot go unnoticed.
   */
  public LessonDetailActivity_MembersInjector(
      Provider<LessonDetailIntroPresenter> lessonDetailIntroPresenterProvider,
      Provider<CollectLessonPresenter> collectLessonPresenterProvider,
      Provider<VideoPresenter> videoPresenterProvider,
      Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<QuestionPresenter> questionPresenterProvider,
      Provider<PayFreeOrderPresenter> payFreeOrderPresenterProvider) {
    this.lessonDetailIntroPresenterProvider = lessonDetailIntroPresenterProvider;
    this.collectLessonPresenterProvider = collectLessonPresenterProvider;
    this.videoPresenterProvider = videoPresenterProvider;
    this.watermarkPresenterProvider = watermarkPresenterProvider;
    this.questionPresenterProvider = questionPresenterProvider;
    this.payFreeOrderPresenterProvider = payFreeOrderPresenterProvider;
  }

  /**
   * Static factory that takes the same six providers and only forwards them to the constructor.
   */
  public static MembersInjector<LessonDetailActivity> create(
      Provider<LessonDetailIntroPresenter> lessonDetailIntroPresenterProvider,
      Provider<CollectLessonPresenter> collectLessonPresenterProvider,
      Provider<VideoPresenter> videoPresenterProvider,
      Provider<WatermarkPresenter> watermarkPresenterProvider,
      Provider<QuestionPresenter> questionPresenterProvider,
      Provider<PayFreeOrderPresenter> payFreeOrderPresenterProvider) {
    return new LessonDetailActivity_MembersInjector(lessonDetailIntroPresenterProvider, collectLessonPresenterProvider, videoPresenterProvider, watermarkPresenterProvider, questionPresenterProvider, payFreeOrderPresenterProvider);
  }

  /**
   * Fields are set in a fixed order: intro, collect, video, watermark, question, then payment.
   * Every provider is called once per injection. If a provider throws, the fields after it stay
   * unset for this call.
   */
  @Override
  public void injectMembers(LessonDetailActivity instance) {
    injectLessonDetailIntroPresenter(instance, lessonDetailIntroPresenterProvider.get());
    injectCollectLessonPresenter(instance, collectLessonPresenterProvider.get());
    injectVideoPresenter(instance, videoPresenterProvider.get());
    injectWatermarkPresenter(instance, watermarkPresenterProvider.get());
    injectQuestionPresenter(instance, questionPresenterProvider.get());
    injectPayFreeOrderPresenter(instance, payFreeOrderPresenterProvider.get());
  }

  /**
   * Each of these setters writes straight into the activity's field with no null check, so passing
   * null leaves that field null.
   */
  public static void injectLessonDetailIntroPresenter(LessonDetailActivity instance,
      LessonDetailIntroPresenter lessonDetailIntroPresenter) {
    instance.lessonDetailIntroPresenter = lessonDetailIntroPresenter;
  }

  public static void injectCollectLessonPresenter(LessonDetailActivity instance,
      CollectLessonPresenter collectLessonPresenter) {
    instance.collectLessonPresenter = collectLessonPresenter;
  }

  public static void injectVideoPresenter(LessonDetailActivity instance,
      VideoPresenter videoPresenter) {
    instance.videoPresenter = videoPresenter;
  }

  public static void injectWatermarkPresenter(LessonDetailActivity instance,
      WatermarkPresenter watermarkPresenter) {
    instance.watermarkPresenter = watermarkPresenter;
  }

  public static void injectQuestionPresenter(LessonDetailActivity instance,
      QuestionPresenter questionPresenter) {
    instance.questionPresenter = questionPresenter;
  }

  public static void injectPayFreeOrderPresenter(LessonDetailActivity instance,
      PayFreeOrderPresenter payFreeOrderPresenter) {
    instance.payFreeOrderPresenter = payFreeOrderPresenter;
  }
}
