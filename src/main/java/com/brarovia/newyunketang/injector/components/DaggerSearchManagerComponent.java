/*
 * Injects a SearchLessonPresenter and a LessonCategoryPresenter into SearchManagerActivity. The
 * Builder needs a SearchLessonModule, a LessonCategoryModule and a NetComponent before build()
 * succeeds. On each inject the component creates both presenters fresh, fetching the ApiService
 * from the NetComponent once for each. It sets them search first, then category.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.LessonCategoryModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.SearchLessonModule;
import com.brarovia.newyunketang.injector.modules.SearchLessonModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.LessonCategoryPresenter;
import com.brarovia.newyunketang.presenter.SearchLessonPresenter;
import com.brarovia.newyunketang.view.home.activity.SearchManagerActivity;
import com.brarovia.newyunketang.view.home.activity.SearchManagerActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSearchManagerComponent implements SearchManagerComponent {
    /**
     * Set only by the private constructor from values that build() has checked, so none is null.
     */
    private final NetComponent netComponent;
    private final SearchLessonModule searchLessonModule;
    private final LessonCategoryModule lessonCategoryModule;

    private DaggerSearchManagerComponent(SearchLessonModule searchLessonModule, LessonCategoryModule lessonCategoryModule, NetComponent netComponent) {
        this.netComponent = netComponent;
        this.searchLessonModule = searchLessonModule;
        this.lessonCategoryModule = lessonCategoryModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The ApiService comes first and the SearchLessonModule view value second. A null service
     * throws NullPointerException with this message.
     */
    private SearchLessonPresenter getSearchLessonPresenter() {
        return new SearchLessonPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"), SearchLessonModule_GetViewFactory.getView(searchLessonModule));
    }

    /**
     * The category presenter takes its view value first and the service second.
     */
    private LessonCategoryPresenter getLessonCategoryPresenter() {
        return new LessonCategoryPresenter(LessonCategoryModule_GetViewFactory.getView(lessonCategoryModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }


    /**
     * A repeat call on the same activity installs a new pair of presenters.
     */
    @Override
    public void inject(SearchManagerActivity activity) {
        injectSearchManagerActivity(activity);

    }

    /**
     * The order here is the reverse of SearchAllActivity's: if the service is null on the second
     * fetch, only the search presenter has been set.
     */
    private SearchManagerActivity injectSearchManagerActivity(SearchManagerActivity instance) {
        SearchManagerActivity_MembersInjector.injectSearchLessonPresenter(instance, getSearchLessonPresenter());
        SearchManagerActivity_MembersInjector.injectLessonCategoryPresenter(instance, getLessonCategoryPresenter());
        return instance;
    }

    /**
     * Setters reject null at once with NullPointerException; a repeated call overwrites the
     * earlier module.
     */
    public static final class Builder {
        private SearchLessonModule searchLessonModule;
        private LessonCategoryModule lessonCategoryModule;
        private NetComponent netComponent;

        private Builder() {
        }

        public Builder searchLessonModule(SearchLessonModule searchLessonModule) {
            this.searchLessonModule = Preconditions.checkNotNull(searchLessonModule);
            return this;
        }

        public Builder lessonCategoryModule(LessonCategoryModule lessonCategoryModule) {
            this.lessonCategoryModule = Preconditions.checkNotNull(lessonCategoryModule);
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }

        /**
         * The first unset field, in this order, throws IllegalStateException naming its class.
         */
        public SearchManagerComponent build() {
            Preconditions.checkBuilderRequirement(searchLessonModule, SearchLessonModule.class);
            Preconditions.checkBuilderRequirement(lessonCategoryModule, LessonCategoryModule.class);
            Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
            return new DaggerSearchManagerComponent(searchLessonModule, lessonCategoryModule, netComponent);
        }
    }
}
