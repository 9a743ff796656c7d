/*
 * Provides a FeedBackActivity with a FeedBackPresenter. The Builder takes a FeedBackModule and a
 * NetComponent, and build() requires both. Each inject call creates a new presenter from the
 * module's view and the NetComponent's ApiService and assigns it via
 * FeedBackActivity_MembersInjector.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.FeedBackModule;
import com.brarovia.newyunketang.injector.modules.FeedBackModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.FeedBackPresenter;
import com.brarovia.newyunketang.view.manage.activity.FeedBackActivity;
import com.brarovia.newyunketang.view.manage.activity.FeedBackActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFeedBackComponent implements FeedBackComponent {
  private final NetComponent netComponent;

  private final FeedBackModule feedBackModule;

  private DaggerFeedBackComponent(FeedBackModule feedBackModuleParam, NetComponent netComponentParam) {
    this.netComponent = netComponentParam;
    this.feedBackModule = feedBackModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view is the first constructor argument and the ApiService the second. A null ApiService
   * stops construction with a NullPointerException from Preconditions.checkNotNull.
   */
  private FeedBackPresenter getFeedBackPresenter() {
    return new FeedBackPresenter(FeedBackModule_GetViewFactory.getView(feedBackModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(FeedBackActivity activity) {
    injectFeedBackActivity(activity);
  }

  /**
   * A new presenter is created per call, so injecting the same activity twice hands it a second,
   * distinct presenter instance.
   */
  private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
    FeedBackActivity_MembersInjector.injectFeedBackPresenter(instance, getFeedBackPresenter());
    return instance;
  }

  public static final class Builder {
    private NetComponent netComponent;

    private FeedBackModule feedBackModule;

    private Builder() {
    }

    public Builder feedBackModule(FeedBackModule feedBackModuleParam) {
      this.feedBackModule = Preconditions.checkNotNull(feedBackModuleParam);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    /**
     * FeedBackModule is checked first, so with nothing set the message names FeedBackModule.
     */
    public FeedBackComponent build() {
      if (feedBackModule == null) {
        throw new IllegalStateException(FeedBackModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedBackComponent(feedBackModule, netComponent);
    }
  }
}
