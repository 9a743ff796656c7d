/*
 * Fills the fragment's two presenter fields from providers. injectMembers asks each provider for a
 * presenter and assigns it straight to the fragment's package-visible field, with the order-status
 * presenter first. The static inject methods let a caller set one field at a time without creating
 * an instance of this class.
 */
package com.brarovia.newyunketang.view.myOrder.fragment;

import com.brarovia.newyunketang.presenter.CancelOrderPresenter;
import com.brarovia.newyunketang.presenter.OrderStatusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderFragment_MembersInjector implements MembersInjector<MyOrderFragment> {
  /**
   * There is one provider per injected field, fixed at construction. get() is called on every
   * injectMembers call, so whether a new presenter is made each time depends on the provider.
   */
  private final Provider<OrderStatusPresenter> orderStatusPresenterProvider;

  private final Provider<CancelOrderPresenter> cancelOrderPresenterProvider;

  public MyOrderFragment_MembersInjector(
      Provider<OrderStatusPresenter> orderStatusPresenterProvider,
      Provider<CancelOrderPresenter> cancelOrderPresenterProvider) {
    this.orderStatusPresenterProvider = orderStatusPresenterProvider;
    this.cancelOrderPresenterProvider = cancelOrderPresenterProvider;
  }

  public static MembersInjector<MyOrderFragment> create(
      Provider<OrderStatusPresenter> orderStatusPresenterProvider,
      Provider<CancelOrderPresenter> cancelOrderPresenterProvider) {
    return new MyOrderFragment_MembersInjector(
        orderStatusPresenterProvider, cancelOrderPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderFragment instance) {
    injectOrderStatusPresenter(instance, orderStatusPresenterProvider.get());
    injectCancelOrderPresenter(instance, cancelOrderPresenterProvider.get());
  }

  public static void injectOrderStatusPresenter(
      MyOrderFragment instance, OrderStatusPresenter orderStatusPresenter) {
    instance.orderStatusPresenter = orderStatusPresenter;
  }

  public static void injectCancelOrderPresenter(
      MyOrderFragment instance, CancelOrderPresenter cancelOrderPresenter) {
    instance.cancelOrderPresenter = cancelOrderPresenter;
  }
}
