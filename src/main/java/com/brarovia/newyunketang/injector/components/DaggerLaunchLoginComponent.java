/*
 * Supplies LaunchLoginFragment with five presenters, each pairing a view taken from its own module
 * with the API service from a shared NetComponent. Setup runs in two stages: the Builder collects
 * the five modules and the NetComponent, and build() stops with an error if any is absent; only
 * then can inject be called. Every inject call makes five new presenters, one getApiService call
 * each, and writes them into the fragment through LaunchLoginFragment_MembersInjector. The
 * component keeps no state besides the references it was built with.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.AboutSchoolModule;
import com.brarovia.newyunketang.injector.modules.AboutSchoolModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.LoginModule;
import com.brarovia.newyunketang.injector.modules.LoginModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.AboutSchoolPresenter;
import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.LoginPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragment;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLaunchLoginComponent implements LaunchLoginComponent {

    /**
     * Hold what the Builder collected. They are final and set only in the constructor, so they
     * stay the same for the component's lifetime and repeated injections reuse the same modules.
     */
    private final LoginModule loginModule;
    private final AboutSchoolModule aboutSchoolModule;
    private final CheckVIPModule checkVIPModule;
    private final SchoolAuthModule schoolAuthModule;
    private final HighCustomModule highCustomModule;
    private final NetComponent netComponent;

    /**
     * Private so that the Builder, which has validated every argument, is the only way in; the
     * constructor itself does no checks.
     */
    private DaggerLaunchLoginComponent(LoginModule loginModule, AboutSchoolModule aboutSchoolModule,
                                       CheckVIPModule checkVIPModule, SchoolAuthModule schoolAuthModule, HighCustomModule highCustomModule,
                                       NetComponent netComponent) {
        this.loginModule = loginModule;
        this.netComponent = netComponent;
        this.aboutSchoolModule = aboutSchoolModule;
        this.checkVIPModule = checkVIPModule;
        this.schoolAuthModule = schoolAuthModule;
        this.highCustomModule = highCustomModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Asks the NetComponent for the API service again on each call; a null result throws
     * NullPointerException with the given message instead of building a presenter with no service.
     */
    private LoginPresenter getLoginPresenter() {
        return new LoginPresenter(LoginModule_GetViewFactory.getView(loginModule),
                Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    private AboutSchoolPresenter getAboutSchoolPresenter() {
        return new AboutSchoolPresenter(AboutSchoolModule_GetViewFactory.getView(aboutSchoolModule),
                Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    private CheckVIPPresenter getCheckVIPPresenter() {
        return new CheckVIPPresenter(CheckVIPModule_GetViewFactory.getView(checkVIPModule),
                Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    private SchoolAuthPresenter getSchoolAuthPresenter() {
        return new SchoolAuthPresenter(SchoolAuthModule_GetViewFactory.getView(schoolAuthModule),
                Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same shape as the other four getters: the view from the module first, the API service
     * second, and a new instance each time.
     */
    private HighCustomPresenter getHighCustomPresenter() {
        return new HighCustomPresenter(HighCustomModule_GetViewFactory.getView(highCustomModule),
                Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Returns nothing, because the fragment is filled in place and the caller keeps using the
     * object it passed.
     */
    @Override
    public void inject(LaunchLoginFragment fragment) {
        injectLaunchLoginFragment(fragment);
    }

    /**
     * Sets the five fields one after another in the order below; a failure while building a later
     * presenter leaves the earlier fields already set.
     */
    private LaunchLoginFragment injectLaunchLoginFragment(LaunchLoginFragment instance) {

        LaunchLoginFragment_MembersInjector.injectLoginPresenter(instance,
                getLoginPresenter());
        LaunchLoginFragment_MembersInjector.injectAboutSchoolPresenter(instance,
                getAboutSchoolPresenter());
        LaunchLoginFragment_MembersInjector.injectCheckVIPPresenter(instance,
                getCheckVIPPresenter());
        LaunchLoginFragment_MembersInjector.injectSchoolAuthPresenter(instance,
                getSchoolAuthPresenter());
        LaunchLoginFragment_MembersInjector.injectHighCustomPresenter(instance,
                getHighCustomPresenter());
        return instance;
    }

    public static final class Builder {
        /**
         * Start as null, and each stays null until its setter is called, which build checks for.
         */
        private LoginModule loginModule;

        private AboutSchoolModule aboutSchoolModule;

        private CheckVIPModule checkVIPModule;

        private SchoolAuthModule schoolAuthModule;

        private HighCustomModule highCustomModule;

        private NetComponent netComponent;

        private Builder() {
        }


        /**
         * Rejects a null module straight away with NullPointerException, so a mistake surfaces at
         * the setter rather than at build; calling it twice keeps the last value.
         */
        public Builder loginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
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


        public Builder schoolAuthModule(SchoolAuthModule schoolAuthModule) {
            this.schoolAuthModule = Preconditions.checkNotNull(schoolAuthModule);
            return this;
        }


        public Builder highCustomModule(HighCustomModule highCustomModule) {
            this.highCustomModule = Preconditions.checkNotNull(highCustomModule);
            return this;
        }


        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }


        /**
         * Checks the six inputs in this order and throws IllegalStateException naming the class of
         * the first one still unset. For example, with only netComponent missing, the five module
         * checks pass and the sixth throws.
         */
        public LaunchLoginComponent build() {
            Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
            Preconditions.checkBuilderRequirement(aboutSchoolModule, AboutSchoolModule.class);
            Preconditions.checkBuilderRequirement(checkVIPModule, CheckVIPModule.class);
            Preconditions.checkBuilderRequirement(schoolAuthModule, SchoolAuthModule.class);
            Preconditions.checkBuilderRequirement(highCustomModule, HighCustomModule.class);
            Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
            return new DaggerLaunchLoginComponent(loginModule, aboutSchoolModule, checkVIPModule,
                    schoolAuthModule, highCustomModule, netComponent);
        }
    }
}
