/*
 * Fills the four presenter fields of SetCenterFragment2 for Dagger. The providers are stored once,
 * by create or the constructor. Each injectMembers call then asks every provider for a value in a
 * fixed order and passes it to a static setter that writes the field directly. The setters are
 * public and static, so one field can also be set on its own.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.DistributeInfoPresenter;
import com.brarovia.newyunketang.presenter.ProfileMenusInfoPresenter;
import com.brarovia.newyunketang.presenter.UserBaseInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetCenterFragment2_MembersInjector implements MembersInjector<SetCenterFragment2> {
  /**
   * Providers are held rather than instances, so each injection gets whatever the provider returns
   * at that moment; whether that is a new or a shared presenter depends on the provider.
   */
  private final Provider<CheckVIPPresenter> checkVIPPresenterProvider;

  private final Provider<DistributeInfoPresenter> distributeInfoPresenterProvider;

  private final Provider<ProfileMenusInfoPresenter> profileMenusInfoPresenterProvider;

  private final Provider<UserBaseInfoPresenter> userBaseInfoPresenterProvider;

  public SetCenterFragment2_MembersInjector(Provider<CheckVIPPresenter> checkVIPPresenterProvider,
      Provider<DistributeInfoPresenter> distributeInfoPresenterProvider,
      Provider<ProfileMenusInfoPresenter> profileMenusInfoPresenterProvider,
      Provider<UserBaseInfoPresenter> userBaseInfoPresenterProvider) {
    this.checkVIPPresenterProvider = checkVIPPresenterProvider;
    this.distributeInfoPresenterProvider = distributeInfoPresenterProvider;
    this.profileMenusInfoPresenterProvider = profileMenusInfoPresenterProvider;
    this.userBaseInfoPresenterProvider = userBaseInfoPresenterProvider;
  }

  /**
   * Factory form of the constructor; it adds no checks.
   */
  public static MembersInjector<SetCenterFragment2> create(
      Provider<CheckVIPPresenter> checkVIPPresenterProvider,
      Provider<DistributeInfoPresenter> distributeInfoPresenterProvider,
      Provider<ProfileMenusInfoPresenter> profileMenusInfoPresenterProvider,
      Provider<UserBaseInfoPresenter> userBaseInfoPresenterProvider) {
    return new SetCenterFragment2_MembersInjector(checkVIPPresenterProvider, distributeInfoPresenterProvider, profileMenusInfoPresenterProvider, userBaseInfoPresenterProvider);
  }

  @Override
  public void injectMembers(SetCenterFragment2 instance) {
    // Four get calls per injection, one per field, in the same order as the setters below.
    injectCheckVIPPresenter(instance, checkVIPPresenterProvider.get());
    injectDistributeInfoPresenter(instance, distributeInfoPresenterProvider.get());
    injectProfileMenusInfoPresenter(instance, profileMenusInfoPresenterProvider.get());
    injectUserBaseInfoPresenter(instance, userBaseInfoPresenterProvider.get());
  }

  public static void injectCheckVIPPresenter(SetCenterFragment2 instance,
      CheckVIPPresenter checkVIPPresenter) {
    // This is a plain field assignment, so the field cannot be private in SetCenterFragment2, and
    // a null from the provider is stored as it is.
    instance.checkVIPPresenter = checkVIPPresenter;
  }

  public static void injectDistributeInfoPresenter(SetCenterFragment2 instance,
      DistributeInfoPresenter distributeInfoPresenter) {
    instance.distributeInfoPresenter = distributeInfoPresenter;
  }

  public static void injectProfileMenusInfoPresenter(SetCenterFragment2 instance,
      ProfileMenusInfoPresenter profileMenusInfoPresenter) {
    instance.profileMenusInfoPresenter = profileMenusInfoPresenter;
  }

  public static void injectUserBaseInfoPresenter(SetCenterFragment2 instance,
      UserBaseInfoPresenter userBaseInfoPresenter) {
    instance.userBaseInfoPresenter = userBaseInfoPresenter;
  }
}
