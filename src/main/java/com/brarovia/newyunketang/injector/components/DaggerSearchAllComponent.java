/*
 * Supplies SearchAllActivity with a LessonCategoryPresenter and a SearchLessonPresenter. The
 * Builder collects a LessonCategoryModule, a SearchLessonModule and a NetComponent, and build()
 * requires all three. Each inject call makes both presenters anew, each with its own ApiService
 * fetched from the NetComponent, and sets the category presenter before the search presenter.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.LessonCategoryModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.LessonDetailIntroModule;
import com.brarovia.newyunketang.injector.modules.SearchLessonModule;
import com.brarovia.newyunketang.injector.modules.SearchLessonModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.LessonCategoryPresenter;
import com.brarovia.newyunketang.presenter.SearchLessonPresenter;
import com.brarovia.newyunketang.view.home.activity.SearchAllActivity;
import com.brarovia.newyunketang.view.home.activity.SearchAllActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSearchAllComponent implements SearchAllComponent {
    /**
     * These fields are non-null, because the private constructor is reached only through build()
     * after its checks.
     */
    private final LessonCategoryModule lessonCategoryModule;
    private final NetComponent netComponent;
    private final SearchLessonModule searchLessonModule;

    private DaggerSearchAllComponent(LessonCategoryModule lessonCategoryModule, SearchLessonModule searchLessonModule, NetComponent netComponent) {
        this.lessonCategoryModule = lessonCategoryModule;
        this.netComponent = netComponent;
        this.searchLessonModule = searchLessonModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    private LessonCategoryPresenter getLessonCategoryPresenter() {
        return new LessonCategoryPresenter(LessonCategoryModule_GetViewFactory.getView(lessonCategoryModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }


    /**
     * The argument order is the reverse of the category presenter's: ApiService first, then the
     * SearchLessonModule view value. A null service throws NullPointerException with the given
     * message.
     */
    private SearchLessonPresenter getSearchLessonPresenter() {
        return new SearchLessonPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"), SearchLessonModule_GetViewFactory.getView(searchLessonModule));
    }

    /**
     * Each call replaces both injected presenters with new instances.
     */
    @Override
    public void inject(SearchAllActivity activity) {
        injectSearchAllActivity(activity);

    }

    /**
     * If the second getApiService() call returns null, the category presenter is already set and
     * the search presenter is not.
     */
    private SearchAllActivity injectSearchAllActivity(SearchAllActivity instance) {
        SearchAllActivity_MembersInjector.injectLessonCategoryPresenter(instance, getLessonCategoryPresenter());
        SearchAllActivity_MembersInjector.injectSearchLessonPresenter(instance, getSearchLessonPresenter());
        return instance;
    }

    /**
     * The setters may be called in any order; the last value wins, and a null argument throws
     * NullPointerException at once.
     */
    public static final class Builder {
        private LessonCategoryModule lessonCategoryModule;
        private NetComponent netComponent;
        private SearchLessonModule searchLessonModule;

        private Builder() {
        }

        public Builder lessonCategoryModule(LessonCategoryModule lessonCategoryModule) {
            this.lessonCategoryModule = Preconditions.checkNotNull(lessonCategoryModule);
            return this;
        }

        public Builder searchLessonModule(SearchLessonModule searchLessonModule) {
            this.searchLessonModule = Preconditions.checkNotNull(searchLessonModule);
            return this;
        }

        // The module is not used by this component; it is only null-checked.
        @Deprecated
        public Builder lessonDetailIntroModule(LessonDetailIntroModule lessonDetailIntroModule) {
            // Nothing from this argument is stored on the builder.
            Preconditions.checkNotNull(lessonDetailIntroModule);
            return this;
        }


        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = Preconditions.checkNotNull(netComponent);
            return this;
        }

        /**
         * Only three fields are required. The first one missing, checked in this order, throws
         * IllegalStateException naming its class.
         */
        public SearchAllComponent build() {
            Preconditions.checkBuilderRequirement(lessonCategoryModule, LessonCategoryModule.class);
            Preconditions.checkBuilderRequirement(searchLessonModule, SearchLessonModule.class);
            Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
            return new DaggerSearchAllComponent(lessonCategoryModule, searchLessonModule, netComponent);
        }
    }
}
