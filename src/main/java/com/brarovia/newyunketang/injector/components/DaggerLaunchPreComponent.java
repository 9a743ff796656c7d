/*
 * Prepares SplashActivity by building two presenters, each from a view supplied by its module and
 * the API service from a NetComponent. The Builder must receive both modules and the NetComponent
 * before build() succeeds. After that, every inject call creates both presenters again and sets
 * them on the activity through SplashActivity_MembersInjector.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.view.user.login.activity.SplashActivity;
import com.brarovia.newyunketang.view.user.login.activity.SplashActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLaunchPreComponent implements LaunchPreComponent {

    /**
     * Set only by the constructor from a validated Builder and never reassigned.
     */
    private final SchoolAuthModule schoolAuthModule;
    private final HighCustomModule highCustomModule;
    private final NetComponent netComponent;

    private DaggerLaunchPreComponent(SchoolAuthModule schoolAuthModule,
                                     HighCustomModule highCustomModule, NetComponent netComponent) {
        this.schoolAuthModule = schoolAuthModule;
        this.netComponent = netComponent;
        this.highCustomModule = highCustomModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Makes a new presenter per call; if getApiService returns null, the check throws
     * NullPointerException with the given message before the constructor runs.
     */
    private SchoolAuthPresenter getSchoolAuthPresenter() {
        return new SchoolAuthPresenter(SchoolAuthModule_GetViewFactory.getView(schoolAuthModule),
                Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    private HighCustomPresenter getHighCustomPresenter() {
        return new HighCustomPresenter(HighCustomModule_GetViewFactory.getView(highCustomModule),
                Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Discards the instance the helper returns, since the activity is filled in place.
     */
    @Override
    public void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }

    /**
     * The school-auth presenter is set before the high-custom one; if building the second throws,
     * the first has already been written into the activity.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {

        SplashActivity_MembersInjector.injectSchoolAuthPresenter(instance,
                getSchoolAuthPresenter());
        SplashActivity_MembersInjector.injectHighCustomPresenter(instance,
                getHighCustomPresenter());
        return instance;
    }

    public static final class Builder {
        private SchoolAuthModule schoolAuthModule;

        private HighCustomModule highCustomModule;

        private NetComponent netComponent;

        private Builder() {
        }


        /**
         * Null is refused at once with NullPointerException, and a second call replaces the
         * earlier module.
         */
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
         * Throws IllegalStateException naming the first unset input, checked in the order shown;
         * the returned object is typed as the LaunchPreComponent interface.
         */
        public LaunchPreComponent build() {
            Preconditions.checkBuilderRequirement(schoolAuthModule, SchoolAuthModule.class);
            Preconditions.checkBuilderRequirement(highCustomModule, HighCustomModule.class);
            Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
            return new DaggerLaunchPreComponent(schoolAuthModule, highCustomModule, netComponent);
        }
    }
}
