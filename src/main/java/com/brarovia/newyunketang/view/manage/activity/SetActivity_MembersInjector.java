/*
 * Fills the three presenter fields of a SetActivity from Dagger providers. The providers are
 * stored when the injector is built, either through the constructor or the static create factory.
 * injectMembers pulls one value from each provider in a fixed order (version check, school auth,
 * destroy user) and passes it to the matching static setter. The setters write straight into the
 * activity's fields, so those fields must be visible from this package. Each setter can also be
 * called on its own to assign a single presenter.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.CheckVersionPresenter;
import com.brarovia.newyunketang.presenter.DestroyUserPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetActivity_MembersInjector implements MembersInjector<SetActivity> {
  private final Provider<CheckVersionPresenter> checkVersionPresenterProvider;

  private final Provider<SchoolAuthPresenter> schoolAuthPresenterProvider;

  private final Provider<DestroyUserPresenter> destroyUserPresenterProvider;

  public SetActivity_MembersInjector(
      Provider<CheckVersionPresenter> checkVersionPresenterProvider,
      Provider<SchoolAuthPresenter> schoolAuthPresenterProvider,
      Provider<DestroyUserPresenter> destroyUserPresenterProvider) {
    this.checkVersionPresenterProvider = checkVersionPresenterProvider;
    this.schoolAuthPresenterProvider = schoolAuthPresenterProvider;
    this.destroyUserPresenterProvider = destroyUserPresenterProvider;
  }

  public static MembersInjector<SetActivity> create(
      Provider<CheckVersionPresenter> checkVersionPresenterProvider,
      Provider<SchoolAuthPresenter> schoolAuthPresenterProvider,
      Provider<DestroyUserPresenter> destroyUserPresenterProvider) {
    return new SetActivity_MembersInjector(checkVersionPresenterProvider, schoolAuthPresenterProvider, destroyUserPresenterProvider);
  }

  /**
   * Each call asks every provider for a value with get(). Whether the activity gets a shared
   * presenter or a new one depends on how that provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(SetActivity instance) {
    injectCheckVersionPresenter(instance, checkVersionPresenterProvider.get());
    injectSchoolAuthPresenter(instance, schoolAuthPresenterProvider.get());
    injectDestroyUserPresenter(instance, destroyUserPresenterProvider.get());
  }

  public static void injectCheckVersionPresenter(SetActivity instance,
      CheckVersionPresenter checkVersionPresenter) {
    instance.checkVersionPresenter = checkVersionPresenter;
  }

  public static void injectSchoolAuthPresenter(SetActivity instance,
      SchoolAuthPresenter schoolAuthPresenter) {
    instance.schoolAuthPresenter = schoolAuthPresenter;
  }

  public static void injectDestroyUserPresenter(SetActivity instance,
      DestroyUserPresenter destroyUserPresenter) {
    instance.destroyUserPresenter = destroyUserPresenter;
  }
}
