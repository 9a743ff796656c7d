/*
 * Implements CouponComponent for CouponFragment, which needs two presenters. The Builder gathers a
 * CouponModule, a ChangeCouponCodeModule and a NetComponent, and build checks all three. Each
 * inject call builds a fresh CouponPresenter and a fresh ChangeCouponCodePresenter, both taking
 * the NetComponent's API service first and their own module's view second, and sets them on the
 * fragment in that order. Each presenter asks the NetComponent for the API service separately, so
 * each gets whatever that call returns.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ChangeCouponCodeModule;
import com.brarovia.newyunketang.injector.modules.ChangeCouponCodeModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.CouponModule;
import com.brarovia.newyunketang.injector.modules.CouponModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.ChangeCouponCodePresenter;
import com.brarovia.newyunketang.presenter.CouponPresenter;
import com.brarovia.newyunketang.view.manage.fragment.CouponFragment;
import com.brarovia.newyunketang.view.manage.fragment.CouponFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCouponComponent implements CouponComponent {
  private final CouponModule couponModule;

  private final ChangeCouponCodeModule changeCouponCodeModule;

  private final NetComponent netComponent;

  private DaggerCouponComponent(Builder builder) {
    this.couponModule = builder.couponModule;
    this.netComponent = builder.netComponent;
    this.changeCouponCodeModule = builder.changeCouponCodeModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(CouponFragment couponFragment) {
    injectCouponFragment(couponFragment);
  }

  /**
   * A null API service throws with the quoted message before the presenter is created.
   */
  private CouponPresenter getCouponPresenter() {
    return new CouponPresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"),
        CouponModule_GetViewFactory.getView(couponModule));
  }

  /**
   * Mirrors getCouponPresenter but takes its view from ChangeCouponCodeModule.
   */
  private ChangeCouponCodePresenter getChangeCouponCodePresenter() {
    return new ChangeCouponCodePresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"),
        ChangeCouponCodeModule_GetViewFactory.getView(changeCouponCodeModule));
  }

  /**
   * The coupon presenter is set before the change-code presenter, and the fragment is returned as
   * passed in.
   */
  private CouponFragment injectCouponFragment(CouponFragment instance) {
    CouponFragment_MembersInjector.injectCouponPresenter(instance, getCouponPresenter());
    CouponFragment_MembersInjector.injectChangeCouponCodePresenter(
        instance, getChangeCouponCodePresenter());
    return instance;
  }

  public static final class Builder {
    private CouponModule couponModule;

    private ChangeCouponCodeModule changeCouponCodeModule;

    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * Each setter throws on null, so only a module that was never set reaches the check in build.
     */
    public Builder couponModule(CouponModule couponModule) {
      this.couponModule = Preconditions.checkNotNull(couponModule);
      return this;
    }

    public Builder changeCouponCodeModule(ChangeCouponCodeModule changeCouponCodeModule) {
      this.changeCouponCodeModule = Preconditions.checkNotNull(changeCouponCodeModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Checks the coupon module, then the change-code module, then the NetComponent; the first
     * unset one fails the build.
     */
    public CouponComponent build() {
      Preconditions.checkBuilderRequirement(couponModule, CouponModule.class);
      Preconditions.checkBuilderRequirement(changeCouponCodeModule, ChangeCouponCodeModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerCouponComponent(this);
    }
  }
}
