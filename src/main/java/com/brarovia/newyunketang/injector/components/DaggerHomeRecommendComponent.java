/*
 * Builds the three presenters that RecommendLessonFragment needs and writes them into it. A caller
 * first fills the Builder with the three view modules and a NetComponent, and build() refuses to
 * continue unless all four are present. Each inject call asks every module for its view and the
 * NetComponent for its API service, constructs one new presenter per field, and hands each to
 * RecommendLessonFragment_MembersInjector. The modules and the NetComponent are the only state,
 * held in final fields and shared by every presenter this component makes.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.HomeRecommendModule;
import com.brarovia.newyunketang.injector.modules.HomeRecommendModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.LessonInfoModule;
import com.brarovia.newyunketang.injector.modules.LessonInfoModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.LoadBannerModule;
import com.brarovia.newyunketang.injector.modules.LoadBannerModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.HomeRecommendPresenter;
import com.brarovia.newyunketang.presenter.LessonInfoPresenter;
import com.brarovia.newyunketang.presenter.LoadBannerPresenter;
import com.brarovia.newyunketang.view.home.fragment.RecommendLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.RecommendLessonFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHomeRecommendComponent implements HomeRecommendComponent {

    /**
     * Set once by the constructor from a Builder that has already rejected nulls, so later methods
     * read them without checks.
     */
    private final HomeRecommendModule homeRecommendModule;
    private final LoadBannerModule loadBannerModule;
    private final LessonInfoModule lessonInfoModule;
    private final NetComponent netComponent;

    private DaggerHomeRecommendComponent(LoadBannerModule loadBannerModule,
                                         LessonInfoModule lessonInfoModule,
                                         HomeRecommendModule homeRecommendModule, NetComponent netComponent) {
        this.loadBannerModule = loadBannerModule;
        this.netComponent = netComponent;
        this.lessonInfoModule = lessonInfoModule;
        this.homeRecommendModule = homeRecommendModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new presenter on every call and caches nothing; if the NetComponent returns a null
     * API service, the check throws NullPointerException with the given message.
     */
    private LoadBannerPresenter getLoadBannerPresenter() {
        return new LoadBannerPresenter(LoadBannerModule_GetViewFactory.getView(loadBannerModule),
                Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    private LessonInfoPresenter getLessonInfoPresenter() {
        return new LessonInfoPresenter(LessonInfoModule_GetViewFactory.getView(lessonInfoModule),
                Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Unlike the other two presenters, this constructor takes the API service first and the view
     * second, so the arguments must stay in this order.
     */
    private HomeRecommendPresenter getHomeRecommendPresenter() {
        return new HomeRecommendPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"),
                HomeRecommendModule_GetViewFactory.getView(homeRecommendModule));
    }

    @Override
    public void inject(RecommendLessonFragment fragment) {
        injectRecommendLessonFragment(fragment);
    }

    /**
     * Assigns the fields in a fixed order: banner, lesson info, then home recommend. If building
     * one presenter throws, the earlier fields stay set and the later ones are not.
     */
    private RecommendLessonFragment injectRecommendLessonFragment(RecommendLessonFragment instance) {

        RecommendLessonFragment_MembersInjector.injectLoadBannerPresenter(instance,
                getLoadBannerPresenter());
        RecommendLessonFragment_MembersInjector.injectLessonInfoPresenter(instance,
                getLessonInfoPresenter());
        RecommendLessonFragment_MembersInjector.injectHomeRecommendPresenter(instance,
                getHomeRecommendPresenter());
        return instance;
    }

    public static final class Builder {
        private HomeRecommendModule homeRecommendModule;

        private LoadBannerModule loadBannerModule;

        private LessonInfoModule lessonInfoModule;

        private NetComponent netComponent;

        private Builder() {
        }


        /**
         * Each setter rejects null at once with NullPointerException and can be called again to
         * replace the earlier module.
         */
        public Builder loadBannerModule(LoadBannerModule loadBannerModule) {
            this.loadBannerModule = Preconditions.checkNotNull(loadBannerModule);
            return this;
        }


        public Builder lessonInfoModule(LessonInfoModule lessonInfoModule) {
            this.lessonInfoModule = Preconditions.checkNotNull(lessonInfoModule);
            return this;
        }


        public Builder homeRecommendModule(HomeRecommendModule homeRecommendModule) {
            this.homeRecommendModule = Preconditions.checkNotNull(homeRecommendModule);
            return this;
        }


        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }


        /**
         * Checks the requirements in this order, so only the first missing one is reported, as an
         * IllegalStateException naming its class. build can run more than once, and every result
         * shares the same module instances.
         */
        public HomeRecommendComponent build() {
            Preconditions.checkBuilderRequirement(loadBannerModule, LoadBannerModule.class);
            Preconditions.checkBuilderRequirement(lessonInfoModule, LessonInfoModule.class);
            Preconditions.checkBuilderRequirement(homeRecommendModule, HomeRecommendModule.class);
            Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
            return new DaggerHomeRecommendComponent(loadBannerModule, lessonInfoModule, homeRecommendModule, netComponent);
        }
    }
}
