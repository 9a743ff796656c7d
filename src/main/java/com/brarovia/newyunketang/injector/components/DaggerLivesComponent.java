/*
 * Builds a LivesPresenter from the view supplied by LivesModule and the API service of a parent
 * NetComponent, and injects it into a LivesFragment. Both dependencies must be given to the
 * Builder before build(). After that, inject creates a new presenter on every call.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LivesModule;
import com.brarovia.newyunketang.injector.modules.LivesModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.LivesPresenter;
import com.brarovia.newyunketang.view.myLessons.fragment.LivesFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.LivesFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLivesComponent implements LivesComponent {
  private final LivesModule livesModule;

  private final NetComponent netComponent;

  private DaggerLivesComponent(LivesModule livesModuleParam, NetComponent netComponentParam) {
    this.livesModule = livesModuleParam;
    this.netComponent = netComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null from getApiService() throws a NullPointerException here with this message, so such a
   * failure shows up during inject and not during build().
   */
  private LivesPresenter getLivesPresenter() {
    return new LivesPresenter(
        LivesModule_GetViewFactory.getView(livesModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(LivesFragment livesFragment) {
    injectLivesFragment(livesFragment);
  }

  /**
   * Returns the instance for chaining, but inject ignores it.
   */
  private LivesFragment injectLivesFragment(LivesFragment instance) {
    LivesFragment_MembersInjector.injectLivesPresenter(instance, getLivesPresenter());
    return instance;
  }

  public static final class Builder {
    private LivesModule livesModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder livesModule(LivesModule livesModule) {
      this.livesModule = Preconditions.checkNotNull(livesModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * livesModule is checked before netComponent, so if both are unset the exception names
     * LivesModule.
     */
    public LivesComponent build() {
      Preconditions.checkBuilderRequirement(livesModule, LivesModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerLivesComponent(livesModule, netComponent);
    }
  }
}
