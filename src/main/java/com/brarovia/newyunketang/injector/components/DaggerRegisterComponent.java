/*
 * Wires six presenters into a LaunchRegisterFragment. A caller fills the Builder with six modules
 * and a NetComponent, and build() refuses to finish while any of the seven is unset. The finished
 * component keeps them in final fields and reads them on every inject call. Each inject builds
 * every presenter anew from its module's view value plus the ApiService fetched from the
 * NetComponent, then sets them on the fragment one by one. Nothing is cached, so one inject call
 * makes six presenters and asks the NetComponent for the ApiService six times.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.AboutSchoolModule;
import com.brarovia.newyunketang.injector.modules.AboutSchoolModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.RegisterModule;
import com.brarovia.newyunketang.injector.modules.RegisterModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.SMSCodeModule;
import com.brarovia.newyunketang.injector.modules.SMSCodeModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.UserModule;
import com.brarovia.newyunketang.injector.modules.UserModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.AboutSchoolPresenter;
import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.GetSMSCodePresenter;
import com.brarovia.newyunketang.presenter.GetUserInfoPresenter;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.RegisterPresenter;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchRegisterFragment;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchRegisterFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRegisterComponent implements RegisterComponent {
    /**
     * These seven fields are set once, in the private constructor, which only Builder.build()
     * calls after checking that every one is non-null.
     */
    private final SMSCodeModule sMSCodeModule;
    private final NetComponent netComponent;
    private final RegisterModule registerModule;
    private final UserModule userModule;
    private final AboutSchoolModule aboutSchoolModule;
    private final CheckVIPModule checkVIPModule;
    private final HighCustomModule highCustomModule;

    /**
     * The parameter order differs from the field order, but each assignment goes by name, so the
     * order does not matter as long as build() passes the arguments in this signature's order.
     */
    private DaggerRegisterComponent(SMSCodeModule sMSCodeModule, RegisterModule registerModule, UserModule userModule, AboutSchoolModule aboutSchoolModule, CheckVIPModule checkVIPModule, HighCustomModule highCustomModule, NetComponent netComponent) {
        this.sMSCodeModule = sMSCodeModule;
        this.netComponent = netComponent;
        this.registerModule = registerModule;
        this.userModule = userModule;
        this.aboutSchoolModule = aboutSchoolModule;
        this.checkVIPModule = checkVIPModule;
        this.highCustomModule = highCustomModule;
    }

    /**
     * Each call returns a fresh, empty Builder, so two builders never share module choices.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new presenter is made on every call. If getApiService() returns null, checkNotNull throws
     * NullPointerException with this message instead of building a presenter around a null
     * service.
     */
    private GetSMSCodePresenter getGetSMSCodePresenter() {
        return new GetSMSCodePresenter(SMSCodeModule_GetViewFactory.getView(sMSCodeModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same pattern as the SMS code presenter: the RegisterModule view value goes first and a
     * freshly fetched ApiService second.
     */
    private RegisterPresenter getRegisterPresenter() {
        return new RegisterPresenter(RegisterModule_GetViewFactory.getView(registerModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Here the view value comes from UserModule. The presenter goes into the fragment field
     * injected as the user info presenter.
     */
    private GetUserInfoPresenter getGetUserInfoPresenter() {
        return new GetUserInfoPresenter(UserModule_GetViewFactory.getView(userModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    private AboutSchoolPresenter getAboutSchoolPresenter() {
        return new AboutSchoolPresenter(AboutSchoolModule_GetViewFactory.getView(aboutSchoolModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The service is fetched again rather than shared with the other presenters, so each presenter
     * holds whatever getApiService() returned at its own call.
     */
    private CheckVIPPresenter getCheckVIPPresenter() {
        return new CheckVIPPresenter(CheckVIPModule_GetViewFactory.getView(checkVIPModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    private HighCustomPresenter getHighCustomPresenter() {
        return new HighCustomPresenter(HighCustomModule_GetViewFactory.getView(highCustomModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The fragment returned by the helper is dropped. Calling inject twice on the same fragment
     * replaces all six presenters with new instances.
     */
    @Override
    public void inject(LaunchRegisterFragment fragment) {
       injectLaunchRegisterFragment(fragment);

    }

    /**
     * Presenters are created and set one at a time in this order. If getApiService() returns null
     * on, say, the fourth call, the first three fields are already set and the last three are not
     * when the exception leaves.
     */
    private LaunchRegisterFragment injectLaunchRegisterFragment(LaunchRegisterFragment instance) {
        LaunchRegisterFragment_MembersInjector.injectGetSMSCodePresenter(instance, getGetSMSCodePresenter());
        LaunchRegisterFragment_MembersInjector.injectRegisterPresenter(instance, getRegisterPresenter());
        LaunchRegisterFragment_MembersInjector.injectUserInfoPresenter(instance, getGetUserInfoPresenter());
        LaunchRegisterFragment_MembersInjector.injectAboutSchoolPresenter(instance, getAboutSchoolPresenter());
        LaunchRegisterFragment_MembersInjector.injectCheckVIPPresenter(instance, getCheckVIPPresenter());
        LaunchRegisterFragment_MembersInjector.injectHighCustomPresenter(instance, getHighCustomPresenter());
        return instance;
    }

    /**
     * The Builder is mutable and its setters may be called in any order or repeated; the last
     * value passed for a module wins.
     */
    public static final class Builder {
        private SMSCodeModule sMSCodeModule;
        private RegisterModule registerModule;
        private UserModule userModule;
        private AboutSchoolModule aboutSchoolModule;
        private CheckVIPModule checkVIPModule;
        private HighCustomModule highCustomModule;
        private NetComponent netComponent;

        private Builder() {
        }

        /**
         * A null argument throws NullPointerException right here at the call site, before build()
         * runs.
         */
        public Builder sMSCodeModule(SMSCodeModule sMSCodeModule) {
            this.sMSCodeModule = Preconditions.checkNotNull(sMSCodeModule);
            return this;
        }

        public Builder registerModule(RegisterModule registerModule) {
            this.registerModule = Preconditions.checkNotNull(registerModule);
            return this;
        }

        public Builder userModule(UserModule userModule) {
            this.userModule = Preconditions.checkNotNull(userModule);
            return this;
        }

        public Builder aboutSchoolModule(AboutSchoolModule aboutSchoolModule) {
            this.aboutSchoolModule = Preconditions.checkNotNull(aboutSchoolModule);
            return this;
        }

        public Builder checkVIPModule(CheckVIPModule checkVIPModule) {
            this.checkVIPModule = Preconditions.checkNotNull(checkVIPModule);
            return this;
        }

        public Builder highCustomModule(HighCustomModule highCustomModule) {
            this.highCustomModule = Preconditions.checkNotNull(highCustomModule);
            return this;
        }

        /**
         * The NetComponent supplies the ApiService that all six presenters share as a source.
         */
        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }

        /**
         * The checks run in the listed order and the first unset field throws
         * IllegalStateException naming its class. For example, with both SMSCodeModule and
         * NetComponent missing, the error names SMSCodeModule. The builder is not cleared, so
         * calling build() again yields a second component holding the same module instances.
         */
        public RegisterComponent build() {
            Preconditions.checkBuilderRequirement(sMSCodeModule, SMSCodeModule.class);
            Preconditions.checkBuilderRequirement(registerModule, RegisterModule.class);
            Preconditions.checkBuilderRequirement(userModule, UserModule.class);
            Preconditions.checkBuilderRequirement(aboutSchoolModule, AboutSchoolModule.class);
            Preconditions.checkBuilderRequirement(checkVIPModule, CheckVIPModule.class);
            Preconditions.checkBuilderRequirement(highCustomModule, HighCustomModule.class);

            Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
            return new DaggerRegisterComponent(sMSCodeModule, registerModule, userModule, aboutSchoolModule, checkVIPModule, highCustomModule, netComponent);
        }
    }
}
