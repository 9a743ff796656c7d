/*
 * Wires four presenters into LaunchWechatBindYKTAccountFragment, each combining a view from its
 * module with the API service exposed by a NetComponent. The Builder must be given all four
 * modules and the NetComponent; build() throws if any is missing and otherwise passes them to the
 * private constructor. From then on, each inject call builds four new presenters, querying the
 * NetComponent once per presenter, and stores them in the fragment through
 * LaunchWechatBindYKTAccountFragment_MembersInjector.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.AboutSchoolModule;
import com.brarovia.newyunketang.injector.modules.AboutSchoolModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.WechatBindYKTAccountModule;
import com.brarovia.newyunketang.injector.modules.WechatBindYKTAccountModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.AboutSchoolPresenter;
import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.WechatBindYKTAccountPresenter;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchWechatBindYKTAccountFragment;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchWechatBindYKTAccountFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLaunchWechatBindYKTAccountComponent implements LaunchWechatBindYKTAccountComponent {

    /**
     * References shared by every presenter this component builds. They are final and assigned
     * once, so all injections see the same module and NetComponent instances.
     */
    private final WechatBindYKTAccountModule wechatBindYKTAccountModule;
    private final AboutSchoolModule aboutSchoolModule;
    private final CheckVIPModule checkVIPModule;
    private final HighCustomModule highCustomModule;
    private final NetComponent netComponent;

    /**
     * Performs no checks of its own and depends on build() having rejected nulls first.
     */
    private DaggerLaunchWechatBindYKTAccountComponent(WechatBindYKTAccountModule wechatBindYKTAccountModule,
                                                      AboutSchoolModule aboutSchoolModule, CheckVIPModule checkVIPModule,
                                                      HighCustomModule highCustomModule, NetComponent netComponent) {
        this.wechatBindYKTAccountModule = wechatBindYKTAccountModule;
        this.netComponent = netComponent;
        this.aboutSchoolModule = aboutSchoolModule;
        this.checkVIPModule = checkVIPModule;
        this.highCustomModule = highCustomModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Nothing is cached: each call yields a separate presenter, and a null API service throws
     * NullPointerException with the given message instead.
     */
    private WechatBindYKTAccountPresenter getWechatBindYKTAccountPresenter() {
        return new WechatBindYKTAccountPresenter(WechatBindYKTAccountModule_GetViewFactory.getView(wechatBindYKTAccountModule),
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

    private HighCustomPresenter getHighCustomPresenter() {
        return new HighCustomPresenter(HighCustomModule_GetViewFactory.getView(highCustomModule),
                Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The fragment is modified in place, and the helper's return value is not used.
     */
    @Override
    public void inject(LaunchWechatBindYKTAccountFragment fragment) {
        injectLaunchWechatBindYKTAccountFragment(fragment);
    }

    /**
     * Assigns the four presenters in the order listed; a presenter that fails to build leaves the
     * fields before it set and those after it untouched.
     */
    private LaunchWechatBindYKTAccountFragment injectLaunchWechatBindYKTAccountFragment(LaunchWechatBindYKTAccountFragment instance) {

        LaunchWechatBindYKTAccountFragment_MembersInjector.injectWechatBindYKTAccountPresenter(instance,
                getWechatBindYKTAccountPresenter());
        LaunchWechatBindYKTAccountFragment_MembersInjector.injectAboutSchoolPresenter(instance,
                getAboutSchoolPresenter());
        LaunchWechatBindYKTAccountFragment_MembersInjector.injectCheckVIPPresenter(instance,
                getCheckVIPPresenter());
        LaunchWechatBindYKTAccountFragment_MembersInjector.injectHighCustomPresenter(instance,
                getHighCustomPresenter());
        return instance;
    }

    public static final class Builder {
        /**
         * Each field stays null until its setter runs, and build() treats null as not provided.
         */
        private WechatBindYKTAccountModule wechatBindYKTAccountModule;

        private AboutSchoolModule aboutSchoolModule;

        private CheckVIPModule checkVIPModule;

        private HighCustomModule highCustomModule;

        private NetComponent netComponent;

        private Builder() {
        }


        /**
         * Refuses null immediately with NullPointerException, keeping the error close to the
         * faulty call; the setters return this so calls can be chained in any order.
         */
        public Builder wechatBindYKTAccountModule(WechatBindYKTAccountModule wechatBindYKTAccountModule) {
            this.wechatBindYKTAccountModule = Preconditions.checkNotNull(wechatBindYKTAccountModule);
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
         * The NetComponent is the sole source of the API service for all four presenters, and a
         * later call replaces the earlier component.
         */
        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }


        /**
         * Validates in this order and throws IllegalStateException naming the class of the first
         * unset input. For example, if only aboutSchoolModule and highCustomModule are absent, the
         * error names AboutSchoolModule.
         */
        public LaunchWechatBindYKTAccountComponent build() {
            Preconditions.checkBuilderRequirement(wechatBindYKTAccountModule, WechatBindYKTAccountModule.class);
            Preconditions.checkBuilderRequirement(aboutSchoolModule, AboutSchoolModule.class);
            Preconditions.checkBuilderRequirement(checkVIPModule, CheckVIPModule.class);
            Preconditions.checkBuilderRequirement(highCustomModule, HighCustomModule.class);
            Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
            return new DaggerLaunchWechatBindYKTAccountComponent(wechatBindYKTAccountModule, aboutSchoolModule,
                    checkVIPModule, highCustomModule, netComponent);
        }
    }
}
