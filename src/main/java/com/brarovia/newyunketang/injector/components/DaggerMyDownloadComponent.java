/*
 * Supplies DownloadActivity with a VideoPresenter. The Builder takes a VideoModule and a
 * NetComponent, and build checks both were set. Each inject call makes a new presenter from the
 * module's view and the NetComponent's ApiService and sets it on the activity.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.injector.modules.VideoModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.view.myLessons.activity.DownloadActivity;
import com.brarovia.newyunketang.view.myLessons.activity.DownloadActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMyDownloadComponent implements MyDownloadComponent {
  private final VideoModule videoModule;

  private final NetComponent netComponent;

  private DaggerMyDownloadComponent(VideoModule videoModuleParam, NetComponent netComponentParam) {
    this.videoModule = videoModuleParam;
    this.netComponent = netComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view goes first and the ApiService second. checkNotNull throws a NullPointerException if
   * getApiService returns null, so no presenter is created with a null service.
   */
  private VideoPresenter getVideoPresenter() {
    return new VideoPresenter(
        VideoModule_GetViewFactory.getView(videoModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(DownloadActivity downloadActivity) {
    injectDownloadActivity(downloadActivity);
  }

  /**
   * Sets the freshly built presenter and returns the same activity; inject discards that return
   * value.
   */
  private DownloadActivity injectDownloadActivity(DownloadActivity instance) {
    DownloadActivity_MembersInjector.injectVideoPresenter(instance, getVideoPresenter());
    return instance;
  }

  /**
   * Setters fail fast on null and return the builder for chaining.
   */
  public static final class Builder {
    private VideoModule videoModule;

    private NetComponent netComponent;

    private Builder() {}

    public Builder videoModule(VideoModule videoModule) {
      this.videoModule = Preconditions.checkNotNull(videoModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * The VideoModule is checked first, then the NetComponent. The first unset input is named in
     * an IllegalStateException.
     */
    public MyDownloadComponent build() {
      Preconditions.checkBuilderRequirement(videoModule, VideoModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerMyDownloadComponent(videoModule, netComponent);
    }
  }
}
