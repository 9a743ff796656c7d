/*
 * Dagger members injector that fills VipDetailActivity's three @Inject presenter fields from their
 * providers. injectMembers asks each provider for an instance with get() and writes it straight
 * into the package-private field. The static inject... methods each set one field, so they can
 * also be called one by one.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.VIPExplainPresenter;
import com.brarovia.newyunketang.presenter.VIPFreeLessonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class VipDetailActivity_MembersInjector implements MembersInjector<VipDetailActivity> {
  private final Provider<VIPFreeLessonPresenter> vipFreeLessonPresenterProvider;

  private final Provider<VIPExplainPresenter> vipExplainPresenterProvider;

  private final Provider<CheckVIPPresenter> checkVIPPresenterProvider;

  // Stores the three providers. Nothing is fetched until injectMembers runs.
  public VipDetailActivity_MembersInjector(
      Provider<VIPFreeLessonPresenter> vipFreeLessonPresenterProvider,
      Provider<VIPExplainPresenter> vipExplainPresenterProvider,
      Provider<CheckVIPPresenter> checkVIPPresenterProvider) {
    this.vipFreeLessonPresenterProvider = vipFreeLessonPresenterProvider;
    this.vipExplainPresenterProvider = vipExplainPresenterProvider;
    this.checkVIPPresenterProvider = checkVIPPresenterProvider;
  }

  public static MembersInjector<VipDetailActivity> create(
      Provider<VIPFreeLessonPresenter> vipFreeLessonPresenterProvider,
      Provider<VIPExplainPresenter> vipExplainPresenterProvider,
      Provider<CheckVIPPresenter> checkVIPPresenterProvider) {
    return new VipDetailActivity_MembersInjector(vipFreeLessonPresenterProvider, vipExplainPresenterProvider, checkVIPPresenterProvider);
  }

  @Override
  public void injectMembers(VipDetailActivity instance) {
    // Each call asks every provider for an instance with get(), in record, explain, check order,
    // and assigns all three.
    injectVipFreeLessonPresenter(instance, vipFreeLessonPresenterProvider.get());
    injectVipExplainPresenter(instance, vipExplainPresenterProvider.get());
    injectCheckVIPPresenter(instance, checkVIPPresenterProvider.get());
  }

  public static void injectVipFreeLessonPresenter(VipDetailActivity instance,
      VIPFreeLessonPresenter vipFreeLessonPresenter) {
    // Direct field assignment works because the field is package-private and this class shares its
    // package.
    instance.vipFreeLessonPresenter = vipFreeLessonPresenter;
  }

  public static void injectVipExplainPresenter(VipDetailActivity instance,
      VIPExplainPresenter vipExplainPresenter) {
    instance.vipExplainPresenter = vipExplainPresenter;
  }

  public static void injectCheckVIPPresenter(VipDetailActivity instance,
      CheckVIPPresenter checkVIPPresenter) {
    instance.checkVIPPresenter = checkVIPPresenter;
  }
}
