/*
 * Supplies an OnLineMovieFragment with an OnLineVideoPresenter. The presenter combines the view
 * from a LoadOnLineVideoModule with the ApiService from a NetComponent. The Builder requires both
 * inputs, and build() fails if either is missing. Each inject call creates a new presenter and
 * stores it in the fragment.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LoadOnLineVideoModule;
import com.brarovia.newyunketang.injector.modules.LoadOnLineVideoModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.OnLineVideoPresenter;
import com.brarovia.newyunketang.view.myLessons.fragment.OnLineMovieFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.OnLineMovieFragment_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ConstantName",
    "RedundantSuppression",
    "deprecation"
})
public final class DaggerOnlineVideoComponent implements OnlineVideoComponent {
  private final LoadOnLineVideoModule loadOnLineVideoModule;

  private final NetComponent netComponent;

  // Reached only from Builder.build() once both requirements pass, so both fields are non-null.
  private DaggerOnlineVideoComponent(LoadOnLineVideoModule loadOnLineVideoModuleParam,
      NetComponent netComponentParam) {
    this.loadOnLineVideoModule = loadOnLineVideoModuleParam;
    this.netComponent = netComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Unlike the lesson presenters, this constructor takes the view first and the ApiService second.
  // A null ApiService throws NullPointerException with the message.
  private OnLineVideoPresenter getOnLineVideoPresenter() {
    return new OnLineVideoPresenter(LoadOnLineVideoModule_GetViewFactory.getView(loadOnLineVideoModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(OnLineMovieFragment fragment) {
    injectOnLineMovieFragment(fragment);
  }

  // One presenter field is set per call; the returned instance is not used by inject().
  private OnLineMovieFragment injectOnLineMovieFragment(OnLineMovieFragment instance) {
    OnLineMovieFragment_MembersInjector.injectOnLineVideoPresenter(instance, getOnLineVideoPresenter());
    return instance;
  }

  public static final class Builder {
    private LoadOnLineVideoModule loadOnLineVideoModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Null is rejected at once with NullPointerException.
     */
    public Builder loadOnLineVideoModule(LoadOnLineVideoModule loadOnLineVideoModuleParam) {
      this.loadOnLineVideoModule = Preconditions.checkNotNull(loadOnLineVideoModuleParam);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException for whichever required input is still unset, checking the
     * module first.
     */
    public OnlineVideoComponent build() {
      Preconditions.checkBuilderRequirement(loadOnLineVideoModule, LoadOnLineVideoModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerOnlineVideoComponent(loadOnLineVideoModule, netComponent);
    }
  }
}
