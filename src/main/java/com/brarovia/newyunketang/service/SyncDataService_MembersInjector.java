/*
 * Fills the two @Inject presenter fields of a SyncDataService from providers. injectMembers calls
 * get() once on each provider for each call and assigns the video presenter first, then the
 * study-record presenter. The static inject methods write the package-private fields directly,
 * which requires this class to sit in the same package.
 */
package com.brarovia.newyunketang.service;

import com.brarovia.newyunketang.presenter.SyncStudyRecordPresenter;
import com.brarovia.newyunketang.presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncDataService_MembersInjector implements MembersInjector<SyncDataService> {
  private final Provider<VideoPresenter> videoPresenterProvider;

  private final Provider<SyncStudyRecordPresenter> syncStudyRecordPresenterProvider;

  public SyncDataService_MembersInjector(
      Provider<VideoPresenter> videoPresenterProvider,
      Provider<SyncStudyRecordPresenter> syncStudyRecordPresenterProvider) {
    this.videoPresenterProvider = videoPresenterProvider;
    this.syncStudyRecordPresenterProvider = syncStudyRecordPresenterProvider;
  }

  /**
   * create only wraps the providers, and no presenter is obtained until injectMembers runs.
   */
  public static MembersInjector<SyncDataService> create(
      Provider<VideoPresenter> videoPresenterProvider,
      Provider<SyncStudyRecordPresenter> syncStudyRecordPresenterProvider) {
    return new SyncDataService_MembersInjector(
        videoPresenterProvider, syncStudyRecordPresenterProvider);
  }

  @Override
  public void injectMembers(SyncDataService instance) {
    injectVideoPresenter(instance, videoPresenterProvider.get());
    injectSyncStudyRecordPresenter(instance, syncStudyRecordPresenterProvider.get());
  }

  public static void injectVideoPresenter(
      SyncDataService instance, VideoPresenter videoPresenter) {
    instance.videoPresenter = videoPresenter;
  }

  public static void injectSyncStudyRecordPresenter(
      SyncDataService instance, SyncStudyRecordPresenter syncStudyRecordPresenter) {
    instance.syncStudyRecordPresenter = syncStudyRecordPresenter;
  }
}
