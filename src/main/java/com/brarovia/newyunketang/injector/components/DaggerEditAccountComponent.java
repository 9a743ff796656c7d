/*
 * Builds presenters for the account-editing screen and places them into an EditAccountActivity. A
 * caller gets a Builder, supplies all six view modules plus a NetComponent, and calls build(); the
 * resulting component keeps those objects for its lifetime. Each inject call then constructs six
 * fresh presenters and hands them to EditAccountActivity_MembersInjector one by one. Each
 * presenter pairs a view taken from its own module with the ApiService from the shared
 * NetComponent. Nothing is cached, so a second inject on the same or another activity yields new
 * presenter instances.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.BindWechatModule;
import com.brarovia.newyunketang.injector.modules.BindWechatModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.ChangeAgeModule;
import com.brarovia.newyunketang.injector.modules.ChangeAgeModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.ChangeSexModule;
import com.brarovia.newyunketang.injector.modules.ChangeSexModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.ModifyUserNameModule;
import com.brarovia.newyunketang.injector.modules.ModifyUserNameModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.UploadHeadModule;
import com.brarovia.newyunketang.injector.modules.UploadHeadModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.BindWechatPresenter;
import com.brarovia.newyunketang.presenter.ChangeAgePresenter;
import com.brarovia.newyunketang.presenter.ChangeSexPresenter;
import com.brarovia.newyunketang.presenter.ModifyUserNamePresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.presenter.UploadHeadPresenter;
import com.brarovia.newyunketang.view.manage.activity.EditAccountActivity;
import com.brarovia.newyunketang.view.manage.activity.EditAccountActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerEditAccountComponent implements EditAccountComponent {
  /**
   * The six modules and the NetComponent are fixed at construction and only read afterwards;
   * Builder.build() has already ensured none is null.
   */
  private final ModifyUserNameModule modifyUserNameModule;

  private final NetComponent netComponent;

  private final UploadHeadModule uploadHeadModule;

  private final SchoolAuthModule schoolAuthModule;

  private final ChangeSexModule changeSexModule;

  private final ChangeAgeModule changeAgeModule;

  private final BindWechatModule bindWechatModule;

  /**
   * Private so that instances come only from Builder.build(), which has already rejected unset
   * inputs. The parameter order here matches the order build() passes them in: ChangeAge comes
   * before ChangeSex, unlike the field order.
   */
  private DaggerEditAccountComponent(
        ModifyUserNameModule modifyUserNameModuleParam, 
        UploadHeadModule uploadHeadModuleParam, 
        SchoolAuthModule schoolAuthModuleParam, 
        ChangeAgeModule changeAgeModuleParam, 
        ChangeSexModule changeSexModuleParam, 
        BindWechatModule bindWechatModuleParam, 
        NetComponent netComponentParam) {

      this.modifyUserNameModule = modifyUserNameModuleParam;
      this.netComponent = netComponentParam;
      this.uploadHeadModule = uploadHeadModuleParam;
      this.schoolAuthModule = schoolAuthModuleParam;
      this.changeSexModule = changeSexModuleParam;
      this.changeAgeModule = changeAgeModuleParam;
      this.bindWechatModule = bindWechatModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on every call. The view comes from ModifyUserNameModule_GetViewFactory
   * applied to the stored module. The ApiService is fetched from the NetComponent and passed
   * through Preconditions.checkNotNull, so a null service fails here with a NullPointerException
   * carrying the given message rather than reaching the presenter.
   */
  private ModifyUserNamePresenter getModifyUserNamePresenter() {

    return new ModifyUserNamePresenter(
        ModifyUserNameModule_GetViewFactory.getView(modifyUserNameModule), 
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private UploadHeadPresenter getUploadHeadPresenter() {

    return new UploadHeadPresenter(
        UploadHeadModule_GetViewFactory.getView(uploadHeadModule), 
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SchoolAuthPresenter getSchoolAuthPresenter() {

    return new SchoolAuthPresenter(
        SchoolAuthModule_GetViewFactory.getView(schoolAuthModule), 
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same pattern as the three getters above, but ChangeSexPresenter, ChangeAgePresenter and
   * BindWechatPresenter take the ApiService first and the view second; keep this argument order if
   * the presenter constructors change.
   */
  private ChangeSexPresenter getChangeSexPresenter() {

    return new ChangeSexPresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"), 
        ChangeSexModule_GetViewFactory.getView(changeSexModule));
  }

  private ChangeAgePresenter getChangeAgePresenter() {

    return new ChangeAgePresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"), 
        ChangeAgeModule_GetViewFactory.getView(changeAgeModule));
  }

  private BindWechatPresenter getBindWechatPresenter() {

    return new BindWechatPresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"), 
        BindWechatModule_GetViewFactory.getView(bindWechatModule));
  }

  /**
   * Public entry point declared by EditAccountComponent; it delegates to the private helper and
   * discards the instance that helper returns.
   */
  @Override
  public void inject(EditAccountActivity activity) {

    injectEditAccountActivity(activity);
  }

  /**
   * Sets six presenter fields in a fixed order, building each presenter just before its own
   * injection. If a getApiService call yields null partway through, the presenters already
   * injected remain on the activity and the later ones are not injected, because each step runs
   * independently.
   */
  private EditAccountActivity injectEditAccountActivity(EditAccountActivity instance) {

    EditAccountActivity_MembersInjector.injectModifyUserNamePresenter(
        instance, getModifyUserNamePresenter());

    EditAccountActivity_MembersInjector.injectUploadHeadPresenter(
        instance, getUploadHeadPresenter());

    EditAccountActivity_MembersInjector.injectSchoolAuthPresenter(
        instance, getSchoolAuthPresenter());

    EditAccountActivity_MembersInjector.injectChangeSexPresenter(
        instance, getChangeSexPresenter());

    EditAccountActivity_MembersInjector.injectChangeAgePresenter(
        instance, getChangeAgePresenter());

    EditAccountActivity_MembersInjector.injectBindWechatPresenter(
        instance, getBindWechatPresenter());

    return instance;
  }

  /**
   * Collects the inputs for the component. Each setter rejects null immediately, and build()
   * rejects any input never set. Setters may be called in any order and more than once, with the
   * last value winning.
   */
  public static final class Builder {
    private ModifyUserNameModule modifyUserNameModule;

    private NetComponent netComponent;

    private UploadHeadModule uploadHeadModule;

    private SchoolAuthModule schoolAuthModule;

    private ChangeAgeModule changeAgeModule;

    private ChangeSexModule changeSexModule;

    private BindWechatModule bindWechatModule;

    private Builder() {
    }

    /**
     * Checks run in a fixed order and stop at the first gap. For example, with only the
     * NetComponent supplied, the exception names ModifyUserNameModule, not the five other missing
     * modules. The message is the class's canonical name followed by " must be set".
     */
    public EditAccountComponent build() {
      if (modifyUserNameModule == null) {
        throw new IllegalStateException(ModifyUserNameModule.class.getCanonicalName() + " must be set");
      }
      if (uploadHeadModule == null) {
        throw new IllegalStateException(UploadHeadModule.class.getCanonicalName() + " must be set");
      }
      if (schoolAuthModule == null) {
        throw new IllegalStateException(SchoolAuthModule.class.getCanonicalName() + " must be set");
      }
      if (changeAgeModule == null) {
        throw new IllegalStateException(ChangeAgeModule.class.getCanonicalName() + " must be set");
      }
      if (changeSexModule == null) {
        throw new IllegalStateException(ChangeSexModule.class.getCanonicalName() + " must be set");
      }
      if (bindWechatModule == null) {
        throw new IllegalStateException(BindWechatModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      // The Builder keeps its values after this call, so calling build() again returns a second
      // component sharing the same module and NetComponent objects.
      return new DaggerEditAccountComponent(
          modifyUserNameModule, 
          uploadHeadModule, 
          schoolAuthModule, 
          changeAgeModule, 
          changeSexModule, 
          bindWechatModule, 
          netComponent);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument, so an explicit
     * null never reaches build(); returning this allows chained calls.
     */
    public Builder modifyUserNameModule(ModifyUserNameModule modifyUserNameModule) {
      this.modifyUserNameModule = Preconditions.checkNotNull(modifyUserNameModule);
      return this;
    }

    public Builder uploadHeadModule(UploadHeadModule uploadHeadModule) {
      this.uploadHeadModule = Preconditions.checkNotNull(uploadHeadModule);
      return this;
    }

    public Builder schoolAuthModule(SchoolAuthModule schoolAuthModule) {
      this.schoolAuthModule = Preconditions.checkNotNull(schoolAuthModule);
      return this;
    }

    public Builder changeAgeModule(ChangeAgeModule changeAgeModule) {
      this.changeAgeModule = Preconditions.checkNotNull(changeAgeModule);
      return this;
    }

    public Builder changeSexModule(ChangeSexModule changeSexModule) {
      this.changeSexModule = Preconditions.checkNotNull(changeSexModule);
      return this;
    }

    public Builder bindWechatModule(BindWechatModule bindWechatModule) {
      this.bindWechatModule = Preconditions.checkNotNull(bindWechatModule);
      return this;
    }

    /**
     * The NetComponent supplies the ApiService used by all six presenters, so every presenter
     * depends on this one input.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
