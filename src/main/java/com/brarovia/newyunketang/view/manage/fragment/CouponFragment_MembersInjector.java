/*
 * Fills CouponFragment's two presenter fields from Dagger providers. injectMembers asks each
 * provider for an instance on every call and writes it through the static helpers, which assign
 * the package-visible fields directly, so those fields cannot become private.
 */
package com.brarovia.newyunketang.view.manage.fragment;

import com.brarovia.newyunketang.presenter.ChangeCouponCodePresenter;
import com.brarovia.newyunketang.presenter.CouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponFragment_MembersInjector implements MembersInjector<CouponFragment> {
  private final Provider<CouponPresenter> couponPresenterProvider;

  private final Provider<ChangeCouponCodePresenter> changeCouponCodePresenterProvider;

  public CouponFragment_MembersInjector(Provider<CouponPresenter> couponPresenterProvider,
      Provider<ChangeCouponCodePresenter> changeCouponCodePresenterProvider) {
    this.couponPresenterProvider = couponPresenterProvider;
    this.changeCouponCodePresenterProvider = changeCouponCodePresenterProvider;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<CouponFragment> create(
      Provider<CouponPresenter> couponPresenterProvider,
      Provider<ChangeCouponCodePresenter> changeCouponCodePresenterProvider) {
    return new CouponFragment_MembersInjector(couponPresenterProvider, changeCouponCodePresenterProvider);
  }

  @Override
  public void injectMembers(CouponFragment instance) {
    // Each call takes fresh values from the providers, so their scoping decides whether instances
    // are shared between fragments.
    injectCouponPresenter(instance, couponPresenterProvider.get());
    injectChangeCouponCodePresenter(instance, changeCouponCodePresenterProvider.get());
  }

  public static void injectCouponPresenter(CouponFragment instance,
      CouponPresenter couponPresenter) {
    instance.couponPresenter = couponPresenter;
  }

  public static void injectChangeCouponCodePresenter(CouponFragment instance,
      ChangeCouponCodePresenter changeCouponCodePresenter) {
    instance.changeCouponCodePresenter = changeCouponCodePresenter;
  }
}
