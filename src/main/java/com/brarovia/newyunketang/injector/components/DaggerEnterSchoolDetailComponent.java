/*
 * Equips an EnterSchoolDetailFragment with a SearchSchoolLikeNamePresenter. Once the Builder has
 * received a SearchSchoolLikeNameModule and a NetComponent, build() returns a component holding
 * both. Every inject call creates a fresh presenter and assigns it through
 * EnterSchoolDetailFragment_MembersInjector.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.SearchSchoolLikeNameModule;
import com.brarovia.newyunketang.injector.modules.SearchSchoolLikeNameModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.SearchSchoolLikeNamePresenter;
import com.brarovia.newyunketang.view.user.login.fragment.EnterSchoolDetailFragment;
import com.brarovia.newyunketang.view.user.login.fragment.EnterSchoolDetailFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerEnterSchoolDetailComponent implements EnterSchoolDetailComponent {
  /**
   * Both inputs are set once in the constructor and read on every injection; build() guarantees
   * neither is null.
   */
  private final NetComponent netComponent;

  private final SearchSchoolLikeNameModule searchSchoolLikeNameModule;

  private DaggerEnterSchoolDetailComponent(SearchSchoolLikeNameModule searchSchoolLikeNameModuleParam, NetComponent netComponentParam) {
    this.netComponent = netComponentParam;
    this.searchSchoolLikeNameModule = searchSchoolLikeNameModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SearchSchoolLikeNamePresenter getSearchSchoolLikeNamePresenter() {
    // Unlike SchoolAuthPresenter, this constructor takes the ApiService first and the module's
    // view second. The ApiService is null-checked, so a NetComponent returning null raises
    // NullPointerException here.
    return new SearchSchoolLikeNamePresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"), SearchSchoolLikeNameModule_GetViewFactory.getView(searchSchoolLikeNameModule));
  }

  @Override
  public void inject(EnterSchoolDetailFragment fragment) {
    injectEnterSchoolDetailFragment(fragment);
  }

  /**
   * Returns the same fragment it received; the public inject discards the return value.
   */
  private EnterSchoolDetailFragment injectEnterSchoolDetailFragment(EnterSchoolDetailFragment instance) {
    EnterSchoolDetailFragment_MembersInjector.injectSearchSchoolLikeNamePresenter(instance, getSearchSchoolLikeNamePresenter());
    return instance;
  }

  public static final class Builder {
    private SearchSchoolLikeNameModule searchSchoolLikeNameModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Rejects null at once, so build() only ever sees inputs that were never set, not explicit
     * nulls.
     */
    public Builder searchSchoolLikeNameModule(SearchSchoolLikeNameModule searchSchoolLikeNameModuleParam) {
      this.searchSchoolLikeNameModule = Preconditions.checkNotNull(searchSchoolLikeNameModuleParam);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    /**
     * If neither input was set, the exception names SearchSchoolLikeNameModule, because that check
     * runs first.
     */
    public EnterSchoolDetailComponent build() {
      if (searchSchoolLikeNameModule == null) {
        throw new IllegalStateException(SearchSchoolLikeNameModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEnterSchoolDetailComponent(searchSchoolLikeNameModule, netComponent);
    }
  }
}
