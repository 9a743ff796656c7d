/*
 * Supplies a WIFIImportActivity with a single VideoPresenter. The Builder needs a VideoModule and
 * a NetComponent before build will succeed. Each inject call creates the presenter from the
 * module's view and the NetComponent's API service, then sets it through the activity's members
 * injector.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.injector.modules.VideoModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.view.home.activity.WIFIImportActivity;
import com.brarovia.newyunketang.view.home.activity.WIFIImportActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerWIFIImportComponent implements WIFIImportComponent {
  private final VideoModule videoModule;

  private final NetComponent netComponent;

  private DaggerWIFIImportComponent(
      VideoModule videoModuleParam, NetComponent netComponentParam) {
    this.videoModule = videoModuleParam;
    this.netComponent = netComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is built on every call. A null API service from the NetComponent raises a
   * NullPointerException before construction.
   */
  private VideoPresenter getVideoPresenter() {
    return new VideoPresenter(
        VideoModule_GetViewFactory.getView(videoModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(WIFIImportActivity wifiImportActivity) {
    injectWIFIImportActivity(wifiImportActivity);
  }

  /**
   * This is the only member injected, and the activity passed in is returned unchanged apart from
   * that field.
   */
  private WIFIImportActivity injectWIFIImportActivity(WIFIImportActivity instance) {
    WIFIImportActivity_MembersInjector.injectVideoPresenter(instance, getVideoPresenter());
    return instance;
  }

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
     * The VideoModule is checked first, then the NetComponent. Whichever is missing first causes
     * an IllegalStateException naming its class.
     */
    public WIFIImportComponent build() {
      Preconditions.checkBuilderRequirement(videoModule, VideoModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerWIFIImportComponent(videoModule, netComponent);
    }
  }
}
