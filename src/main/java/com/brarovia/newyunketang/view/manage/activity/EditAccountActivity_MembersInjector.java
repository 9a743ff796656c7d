/*
 * Fills six presenter fields on the account-editing activity. The constructor and create keep one
 * Provider per presenter. injectMembers then takes an instance from each provider and assigns it
 * through the matching static helper, in the same order the constructor lists them. Each helper
 * writes a package-private field directly, so the activity must declare all six fields with these
 * names and types in this package.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.BindWechatPresenter;
import com.brarovia.newyunketang.presenter.ChangeAgePresenter;
import com.brarovia.newyunketang.presenter.ChangeSexPresenter;
import com.brarovia.newyunketang.presenter.ModifyUserNamePresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.presenter.UploadHeadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAccountActivity_MembersInjector implements MembersInjector<EditAccountActivity> {
  private final Provider<ModifyUserNamePresenter> modifyUserNamePresenterProvider;

  private final Provider<UploadHeadPresenter> uploadHeadPresenterProvider;

  private final Provider<SchoolAuthPresenter> schoolAuthPresenterProvider;

  private final Provider<ChangeAgePresenter> changeAgePresenterProvider;

  private final Provider<ChangeSexPresenter> changeSexPresenterProvider;

  private final Provider<BindWechatPresenter> bindWechatPresenterProvider;

  /**
   * The Providers are only stored here; none is called until injectMembers runs, so building the
   * injector creates no presenters.
   */
  public EditAccountActivity_MembersInjector(
      Provider<ModifyUserNamePresenter> modifyUserNamePresenterProvider,
      Provider<UploadHeadPresenter> uploadHeadPresenterProvider,
      Provider<SchoolAuthPresenter> schoolAuthPresenterProvider,
      Provider<ChangeAgePresenter> changeAgePresenterProvider,
      Provider<ChangeSexPresenter> changeSexPresenterProvider,
      Provider<BindWechatPresenter> bindWechatPresenterProvider) {
    this.modifyUserNamePresenterProvider = modifyUserNamePresenterProvider;
    this.uploadHeadPresenterProvider = uploadHeadPresenterProvider;
    this.schoolAuthPresenterProvider = schoolAuthPresenterProvider;
    this.changeAgePresenterProvider = changeAgePresenterProvider;
    this.changeSexPresenterProvider = changeSexPresenterProvider;
    this.bindWechatPresenterProvider = bindWechatPresenterProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface and forwards the six Providers to
   * the constructor in unchanged order.
   */
  public static MembersInjector<EditAccountActivity> create(
      Provider<ModifyUserNamePresenter> modifyUserNamePresenterProvider,
      Provider<UploadHeadPresenter> uploadHeadPresenterProvider,
      Provider<SchoolAuthPresenter> schoolAuthPresenterProvider,
      Provider<ChangeAgePresenter> changeAgePresenterProvider,
      Provider<ChangeSexPresenter> changeSexPresenterProvider,
      Provider<BindWechatPresenter> bindWechatPresenterProvider) {
    return new EditAccountActivity_MembersInjector(modifyUserNamePresenterProvider, uploadHeadPresenterProvider, schoolAuthPresenterProvider, changeAgePresenterProvider, changeSexPresenterProvider, bindWechatPresenterProvider);
  }

  @Override
  public void injectMembers(EditAccountActivity instance) {
    // Each provider's get is called once per injection, in this order. If one throws, every field
    // after it stays unset.
    injectModifyUserNamePresenter(instance, modifyUserNamePresenterProvider.get());
    injectUploadHeadPresenter(instance, uploadHeadPresenterProvider.get());
    injectSchoolAuthPresenter(instance, schoolAuthPresenterProvider.get());
    injectChangeAgePresenter(instance, changeAgePresenterProvider.get());
    injectChangeSexPresenter(instance, changeSexPresenterProvider.get());
    injectBindWechatPresenter(instance, bindWechatPresenterProvider.get());
  }

  /**
   * Each helper overwrites its field unconditionally, so passing null clears the presenter.
   */
  public static void injectModifyUserNamePresenter(EditAccountActivity instance, ModifyUserNamePresenter modifyUserNamePresenter) {
    instance.modifyUserNamePresenter = modifyUserNamePresenter;
  }

  public static void injectUploadHeadPresenter(EditAccountActivity instance, UploadHeadPresenter uploadHeadPresenter) {
    instance.uploadHeadPresenter = uploadHeadPresenter;
  }

  public static void injectSchoolAuthPresenter(EditAccountActivity instance, SchoolAuthPresenter schoolAuthPresenter) {
    instance.schoolAuthPresenter = schoolAuthPresenter;
  }

  public static void injectChangeAgePresenter(EditAccountActivity instance, ChangeAgePresenter changeAgePresenter) {
    instance.changeAgePresenter = changeAgePresenter;
  }

  public static void injectChangeSexPresenter(EditAccountActivity instance, ChangeSexPresenter changeSexPresenter) {
    instance.changeSexPresenter = changeSexPresenter;
  }

  public static void injectBindWechatPresenter(EditAccountActivity instance, BindWechatPresenter bindWechatPresenter) {
    instance.bindWechatPresenter = bindWechatPresenter;
  }
}
