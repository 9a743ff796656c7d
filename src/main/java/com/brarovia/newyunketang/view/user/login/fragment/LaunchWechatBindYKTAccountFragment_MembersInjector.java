/*
 * Puts the fragment's four presenters into its @Inject fields. injectMembers calls get() on each
 * provider and assigns the result through static helpers that write the fields directly, which is
 * why those fields cannot be private. Providers are held from construction or create, and each
 * injection asks them for a value again.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import com.brarovia.newyunketang.presenter.AboutSchoolPresenter;
import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.WechatBindYKTAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchWechatBindYKTAccountFragment_MembersInjector implements MembersInjector<LaunchWechatBindYKTAccountFragment> {
  private final Provider<WechatBindYKTAccountPresenter> wechatBindYKTAccountPresenterProvider;

  private final Provider<AboutSchoolPresenter> aboutSchoolPresenterProvider;

  private final Provider<CheckVIPPresenter> checkVIPPresenterProvider;

  private final Provider<HighCustomPresenter> highCustomPresenterProvider;

  public LaunchWechatBindYKTAccountFragment_MembersInjector(
      Provider<WechatBindYKTAccountPresenter> wechatBindYKTAccountPresenterProvider,
      Provider<AboutSchoolPresenter> aboutSchoolPresenterProvider,
      Provider<CheckVIPPresenter> checkVIPPresenterProvider,
      Provider<HighCustomPresenter> highCustomPresenterProvider) {
    this.wechatBindYKTAccountPresenterProvider = wechatBindYKTAccountPresenterProvider;
    this.aboutSchoolPresenterProvider = aboutSchoolPresenterProvider;
    this.checkVIPPresenterProvider = checkVIPPresenterProvider;
    this.highCustomPresenterProvider = highCustomPresenterProvider;
  }

  /**
   * Static factory that only forwards the four providers to the constructor, in the same order.
   */
  public static MembersInjector<LaunchWechatBindYKTAccountFragment> create(
      Provider<WechatBindYKTAccountPresenter> wechatBindYKTAccountPresenterProvider,
      Provider<AboutSchoolPresenter> aboutSchoolPresenterProvider,
      Provider<CheckVIPPresenter> checkVIPPresenterProvider,
      Provider<HighCustomPresenter> highCustomPresenterProvider) {
    return new LaunchWechatBindYKTAccountFragment_MembersInjector(wechatBindYKTAccountPresenterProvider, aboutSchoolPresenterProvider, checkVIPPresenterProvider, highCustomPresenterProvider);
  }

  @Override
  public void injectMembers(LaunchWechatBindYKTAccountFragment instance) {
    // Assigns in a fixed order: bind, about-school, check-VIP, high-custom. Each get() happens at
    // injection time, so the fragment holds whatever instance the provider returns then.
    injectWechatBindYKTAccountPresenter(instance, wechatBindYKTAccountPresenterProvider.get());
    injectAboutSchoolPresenter(instance, aboutSchoolPresenterProvider.get());
    injectCheckVIPPresenter(instance, checkVIPPresenterProvider.get());
    injectHighCustomPresenter(instance, highCustomPresenterProvider.get());
  }

  /**
   * Each helper writes one package-private field, so it can also be called on its own to set a
   * single presenter, for example a substitute in a test.
   */
  public static void injectWechatBindYKTAccountPresenter(LaunchWechatBindYKTAccountFragment instance,
      WechatBindYKTAccountPresenter wechatBindYKTAccountPresenter) {
    instance.wechatBindYKTAccountPresenter = wechatBindYKTAccountPresenter;
  }

  public static void injectAboutSchoolPresenter(LaunchWechatBindYKTAccountFragment instance,
      AboutSchoolPresenter aboutSchoolPresenter) {
    instance.aboutSchoolPresenter = aboutSchoolPresenter;
  }

  public static void injectCheckVIPPresenter(LaunchWechatBindYKTAccountFragment instance,
      CheckVIPPresenter checkVIPPresenter) {
    instance.checkVIPPresenter = checkVIPPresenter;
  }

  public static void injectHighCustomPresenter(LaunchWechatBindYKTAccountFragment instance,
      HighCustomPresenter highCustomPresenter) {
    instance.highCustomPresenter = highCustomPresenter;
  }
}
