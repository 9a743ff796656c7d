/*
 * Equips a SyncDataService with a video presenter and a study-record sync presenter. The Builder
 * gathers a VideoModule, a SyncStudyRecordModule and a NetComponent, and build requires all three.
 * Each inject call builds both presenters anew from their module's view and the NetComponent's API
 * service, then sets them on the service through its members injector.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.SyncStudyRecordModule;
import com.brarovia.newyunketang.injector.modules.SyncStudyRecordModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.injector.modules.VideoModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.SyncStudyRecordPresenter;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.service.SyncDataService;
import com.brarovia.newyunketang.service.SyncDataService_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSyncDataComponent implements SyncDataComponent {
  private final VideoModule videoModule;

  private final SyncStudyRecordModule syncStudyRecordModule;

  private final NetComponent netComponent;

  /**
   * The constructor is reachable only through Builder.build, so these fields are never null. The
   * order of the assignments has no effect because no field depends on another.
   */
  private DaggerSyncDataComponent(
      VideoModule videoModuleParam,
      SyncStudyRecordModule syncStudyRecordModuleParam,
      NetComponent netComponentParam) {
    this.videoModule = videoModuleParam;
    this.netComponent = netComponentParam;
    this.syncStudyRecordModule = syncStudyRecordModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a new VideoPresenter. If the NetComponent returns a null API service,
   * checkNotNull throws a NullPointerException before the presenter is constructed.
   */
  private VideoPresenter getVideoPresenter() {
    return new VideoPresenter(
        VideoModule_GetViewFactory.getView(videoModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SyncStudyRecordPresenter getSyncStudyRecordPresenter() {
    return new SyncStudyRecordPresenter(
        SyncStudyRecordModule_GetViewFactory.getView(syncStudyRecordModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(SyncDataService syncDataService) {
    injectSyncDataService(syncDataService);
  }

  private SyncDataService injectSyncDataService(SyncDataService instance) {
    // The video presenter is set first. If creating the sync presenter then fails, the service is
    // left with only the video presenter injected.
    SyncDataService_MembersInjector.injectVideoPresenter(instance, getVideoPresenter());
    SyncDataService_MembersInjector.injectSyncStudyRecordPresenter(
        instance, getSyncStudyRecordPresenter());
    return instance;
  }

  public static final class Builder {
    private VideoModule videoModule;

    private SyncStudyRecordModule syncStudyRecordModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * A null argument throws a NullPointerException immediately, and repeated calls simply
     * overwrite the earlier module.
     */
    public Builder videoModule(VideoModule videoModule) {
      this.videoModule = Preconditions.checkNotNull(videoModule);
      return this;
    }

    public Builder syncStudyRecordModule(SyncStudyRecordModule syncStudyRecordModule) {
      this.syncStudyRecordModule = Preconditions.checkNotNull(syncStudyRecordModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Missing modules or a missing NetComponent make build throw an IllegalStateException that
     * names the first absent class, checked in the order written.
     */
    public SyncDataComponent build() {
      Preconditions.checkBuilderRequirement(videoModule, VideoModule.class);
      Preconditions.checkBuilderRequirement(syncStudyRecordModule, SyncStudyRecordModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerSyncDataComponent(videoModule, syncStudyRecordModule, netComponent);
    }
  }
}
