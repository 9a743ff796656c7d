/*
 * Dagger members injector that fills six presenter fields on LessonDetailListFragment, each from
 * its own Provider. create and the constructor only store the providers, so no presenter is
 * obtained until injectMembers runs. injectMembers then calls get on every provider once per
 * instance, in a fixed order, and assigns each result through the matching static inject method.
 * Whether get returns a shared or a new presenter depends on how each provider is bound. The
 * static inject methods can also be called directly to set a single field.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.ClassLessonCategoryPresenter;
import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.LiveVideoPresenter;
import com.brarovia.newyunketang.presenter.LoadReplayUrlPresenter;
import com.brarovia.newyunketang.presenter.RecordLessonChapterPresenter;
import com.brarovia.newyunketang.presenter.RecordLessonVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonDetailListFragment_MembersInjector implements MembersInjector<LessonDetailListFragment> {
  /**
   * The providers are held rather than the presenters, so each injectMembers call asks every
   * provider again.
   */
  private final Provider<ClassLessonCategoryPresenter> classLessonCategoryPresenterProvider;

  private final Provider<RecordLessonChapterPresenter> recordLessonChapterPresenterProvider;

  private final Provider<RecordLessonVideoPresenter> recordLessonVideoPresenterProvider;

  private final Provider<LiveVideoPresenter> liveVideoPresenterProvider;

  private final Provider<LoadReplayUrlPresenter> loadReplayUrlPresenterProvider;

  private final Provider<LivePullUrlPresenter> livePullUrlPresenterProvider;

  public LessonDetailListFragment_MembersInjector(
      Provider<ClassLessonCategoryPresenter> classLessonCategoryPresenterProvider,
      Provider<RecordLessonChapterPresenter> recordLessonChapterPresenterProvider,
      Provider<RecordLessonVideoPresenter> recordLessonVideoPresenterProvider,
      Provider<LiveVideoPresenter> liveVideoPresenterProvider,
      Provider<LoadReplayUrlPresenter> loadReplayUrlPresenterProvider,
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider) {
    this.classLessonCategoryPresenterProvider = classLessonCategoryPresenterProvider;
    this.recordLessonChapterPresenterProvider = recordLessonChapterPresenterProvider;
    this.recordLessonVideoPresenterProvider = recordLessonVideoPresenterProvider;
    this.liveVideoPresenterProvider = liveVideoPresenterProvider;
    this.loadReplayUrlPresenterProvider = loadReplayUrlPresenterProvider;
    this.livePullUrlPresenterProvider = livePullUrlPresenterProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and only wraps the new instance.
   */
  public static MembersInjector<LessonDetailListFragment> create(
      Provider<ClassLessonCategoryPresenter> classLessonCategoryPresenterProvider,
      Provider<RecordLessonChapterPresenter> recordLessonChapterPresenterProvider,
      Provider<RecordLessonVideoPresenter> recordLessonVideoPresenterProvider,
      Provider<LiveVideoPresenter> liveVideoPresenterProvider,
      Provider<LoadReplayUrlPresenter> loadReplayUrlPresenterProvider,
      Provider<LivePullUrlPresenter> livePullUrlPresenterProvider) {
    return new LessonDetailListFragment_MembersInjector(classLessonCategoryPresenterProvider, recordLessonChapterPresenterProvider, recordLessonVideoPresenterProvider, liveVideoPresenterProvider, loadReplayUrlPresenterProvider, livePullUrlPresenterProvider);
  }

  @Override
  public void injectMembers(LessonDetailListFragment instance) {
    // This is the order in which the providers are queried. If a provider throws, the fields
    // before it stay assigned and the later ones are left untouched.
    injectClassLessonCategoryPresenter(instance, classLessonCategoryPresenterProvider.get());
    injectRecordLessonChapterPresenter(instance, recordLessonChapterPresenterProvider.get());
    injectRecordLessonVideoPresenter(instance, recordLessonVideoPresenterProvider.get());
    injectLiveVideoPresenter(instance, liveVideoPresenterProvider.get());
    injectLoadReplayUrlPresenter(instance, loadReplayUrlPresenterProvider.get());
    injectLivePullUrlPresenter(instance, livePullUrlPresenterProvider.get());
  }

  /**
   * A plain field write with no null check, so a null presenter is stored as it is; the other five
   * inject methods behave the same way.
   */
  public static void injectClassLessonCategoryPresenter(LessonDetailListFragment instance,
      ClassLessonCategoryPresenter classLessonCategoryPresenter) {
    instance.classLessonCategoryPresenter = classLessonCategoryPresenter;
  }

  public static void injectRecordLessonChapterPresenter(LessonDetailListFragment instance,
      RecordLessonChapterPresenter recordLessonChapterPresenter) {
    instance.recordLessonChapterPresenter = recordLessonChapterPresenter;
  }

  public static void injectRecordLessonVideoPresenter(LessonDetailListFragment instance,
      RecordLessonVideoPresenter recordLessonVideoPresenter) {
    instance.recordLessonVideoPresenter = recordLessonVideoPresenter;
  }

  public static void injectLiveVideoPresenter(LessonDetailListFragment instance,
      LiveVideoPresenter liveVideoPresenter) {
    instance.liveVideoPresenter = liveVideoPresenter;
  }

  public static void injectLoadReplayUrlPresenter(LessonDetailListFragment instance,
      LoadReplayUrlPresenter loadReplayUrlPresenter) {
    instance.loadReplayUrlPresenter = loadReplayUrlPresenter;
  }

  public static void injectLivePullUrlPresenter(LessonDetailListFragment instance,
      LivePullUrlPresenter livePullUrlPresenter) {
    instance.livePullUrlPresenter = livePullUrlPresenter;
  }
}
