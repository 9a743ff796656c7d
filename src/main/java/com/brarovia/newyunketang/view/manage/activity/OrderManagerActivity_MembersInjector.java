/*
 * Fills OrderManagerActivity's orderPresenter field from a provider during injection. create wraps
 * the provider, and injectMembers asks it for an instance on each call. injectOrderPresenter does
 * the field assignment and can also be called directly.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderManagerActivity_MembersInjector implements MembersInjector<OrderManagerActivity> {
  private final Provider<OrderPresenter> orderPresenterProvider;

  public OrderManagerActivity_MembersInjector(Provider<OrderPresenter> orderPresenterProvider) {
    this.orderPresenterProvider = orderPresenterProvider;
  }

  public static MembersInjector<OrderManagerActivity> create(
      Provider<OrderPresenter> orderPresenterProvider) {
    return new OrderManagerActivity_MembersInjector(orderPresenterProvider);
  }

  @Override
  public void injectMembers(OrderManagerActivity instance) {
    // get is called once per injection, so whether activities share a presenter depends on the
    // provider.
    injectOrderPresenter(instance, orderPresenterProvider.get());
  }

  public static void injectOrderPresenter(
      OrderManagerActivity instance, OrderPresenter orderPresenter) {
    instance.orderPresenter = orderPresenter;
  }
}
