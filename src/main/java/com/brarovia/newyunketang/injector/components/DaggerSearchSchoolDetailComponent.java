/*
 * Gives LaunchSearchSchoolDetailActivity a SearchSchoolLikeNamePresenter. The Builder needs a
 * SearchSchoolLikeNameModule and a NetComponent before build() succeeds. Each inject call builds a
 * new presenter from an ApiService fetched from the NetComponent plus the module's view value, and
 * sets it on the activity.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.SearchSchoolLikeNameModule;
import com.brarovia.newyunketang.injector.modules.SearchSchoolLikeNameModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.SearchSchoolLikeNamePresenter;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolDetailActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolDetailActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSearchSchoolDetailComponent implements SearchSchoolDetailComponent {
    /**
     * Both fields are non-null, because the private constructor is called only from build() after
     * its checks.
     */
    private final NetComponent netComponent;
    private final SearchSchoolLikeNameModule searchSchoolLikeNameModule;

    private DaggerSearchSchoolDetailComponent(SearchSchoolLikeNameModule searchSchoolLikeNameModule, NetComponent netComponent) {
        this.netComponent = netComponent;
        this.searchSchoolLikeNameModule = searchSchoolLikeNameModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The service comes first and the view value second. A null ApiService throws
     * NullPointerException with this message before any presenter exists.
     */
    private SearchSchoolLikeNamePresenter getSearchSchoolLikeNamePresenter() {
        return new SearchSchoolLikeNamePresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"), SearchSchoolLikeNameModule_GetViewFactory.getView(searchSchoolLikeNameModule));
    }


    /**
     * Each call replaces the activity's presenter with a fresh instance.
     */
    @Override
    public void inject(LaunchSearchSchoolDetailActivity activity) {
        injectLaunchSearchSchoolDetailActivity(activity);

    }

    private LaunchSearchSchoolDetailActivity injectLaunchSearchSchoolDetailActivity(LaunchSearchSchoolDetailActivity instance) {
        LaunchSearchSchoolDetailActivity_MembersInjector.injectSearchSchoolLikeNamePresenter(instance, getSearchSchoolLikeNamePresenter());
        return instance;
    }

    /**
     * A setter throws NullPointerException on null; a repeated call keeps the later module.
     */
    public static final class Builder {
        private SearchSchoolLikeNameModule searchSchoolLikeNameModule;
        private NetComponent netComponent;

        private Builder() {
        }

        public Builder searchSchoolLikeNameModule(SearchSchoolLikeNameModule searchSchoolLikeNameModule) {
            this.searchSchoolLikeNameModule = Preconditions.checkNotNull(searchSchoolLikeNameModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }

        /**
         * If both fields are unset, the IllegalStateException names SearchSchoolLikeNameModule,
         * since it is checked first.
         */
        public SearchSchoolDetailComponent build() {
            Preconditions.checkBuilderRequirement(searchSchoolLikeNameModule, SearchSchoolLikeNameModule.class);
            Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
            return new DaggerSearchSchoolDetailComponent(searchSchoolLikeNameModule, netComponent);
        }
    }
}
