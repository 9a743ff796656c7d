/*
 * Injects a SchoolAuthPresenter and a SearchSchoolPresenter into LaunchSearchSchoolActivity. The
 * Builder collects a SchoolAuthModule, a SearchSchoolDetailModule and a NetComponent, and build()
 * requires all three. Each inject call makes both presenters anew, each with an ApiService fetched
 * separately from the NetComponent, and sets the auth presenter first.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.SearchSchoolDetailModule;
import com.brarovia.newyunketang.injector.modules.SearchSchoolDetailModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.presenter.SearchSchoolPresenter;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSearchSchoolComponent implements SearchSchoolComponent {
    /**
     * These fields are set only through build(), after non-null checks.
     */
    private final SchoolAuthModule schoolAuthModule;
    private final NetComponent netComponent;
    private final SearchSchoolDetailModule searchSchoolDetailModule;

    private DaggerSearchSchoolComponent(SchoolAuthModule schoolAuthModule, SearchSchoolDetailModule searchSchoolDetailModule, NetComponent netComponent) {
        this.schoolAuthModule = schoolAuthModule;
        this.netComponent = netComponent;
        this.searchSchoolDetailModule = searchSchoolDetailModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The SchoolAuthModule view value goes first and the service second. A null service throws
     * NullPointerException with this message.
     */
    private SchoolAuthPresenter getSchoolAuthPresenter() {
        return new SchoolAuthPresenter(SchoolAuthModule_GetViewFactory.getView(schoolAuthModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The view value for the search presenter comes from SearchSchoolDetailModule.
     */
    private SearchSchoolPresenter getSearchSchoolPresenter() {
        return new SearchSchoolPresenter(SearchSchoolDetailModule_GetViewFactory.getView(searchSchoolDetailModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }


    /**
     * A second call on the same activity swaps in two new presenters.
     */
    @Override
    public void inject(LaunchSearchSchoolActivity activity) {
        injectLaunchSearchSchoolActivity(activity);

    }

    /**
     * If getApiService() returns null on the second fetch, the auth presenter is already set and
     * the search presenter is not.
     */
    private LaunchSearchSchoolActivity injectLaunchSearchSchoolActivity(LaunchSearchSchoolActivity instance) {
        LaunchSearchSchoolActivity_MembersInjector.injectSchoolAuthPresenter(instance, getSchoolAuthPresenter());
        LaunchSearchSchoolActivity_MembersInjector.injectSearchSchoolPresenter(instance, getSearchSchoolPresenter());
        return instance;
    }

    /**
     * Setters may run in any order and reject null with NullPointerException; the last value
     * passed wins.
     */
    public static final class Builder {
        private SchoolAuthModule schoolAuthModule;
        private SearchSchoolDetailModule searchSchoolDetailModule;
        private NetComponent netComponent;

        private Builder() {

        }

        public Builder schoolAuthModule(SchoolAuthModule schoolAuthModule) {
            this.schoolAuthModule = Preconditions.checkNotNull(schoolAuthModule);
            return this;
        }

        public Builder searchSchoolDetailModule(SearchSchoolDetailModule searchSchoolDetailModule) {
            this.searchSchoolDetailModule = Preconditions.checkNotNull(searchSchoolDetailModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }

        /**
         * The first missing field, checked in this order, throws IllegalStateException naming its
         * class. A later build() call gives a new component with the same module instances.
         */
        public SearchSchoolComponent build() {
            Preconditions.checkBuilderRequirement(schoolAuthModule, SchoolAuthModule.class);
            Preconditions.checkBuilderRequirement(searchSchoolDetailModule, SearchSchoolDetailModule.class);

            Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
            return new DaggerSearchSchoolComponent(schoolAuthModule, searchSchoolDetailModule, netComponent);
        }
    }
}
