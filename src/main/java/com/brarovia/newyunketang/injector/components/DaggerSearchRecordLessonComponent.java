/*
 * Gives SearchRecordLessonActivity a LessonCategoryPresenter. The Builder needs a
 * LessonCategoryModule and a NetComponent before build() succeeds. Each inject call builds a new
 * presenter from the module's view value and an ApiService fetched from the NetComponent at that
 * moment.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonCategoryModule;
import com.brarovia.newyunketang.injector.modules.LessonCategoryModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.LessonCategoryPresenter;
import com.brarovia.newyunketang.view.home.activity.SearchRecordLessonActivity;
import com.brarovia.newyunketang.view.home.activity.SearchRecordLessonActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSearchRecordLessonComponent implements SearchRecordLessonComponent {
    /**
     * Both fields are non-null, since only build() reaches the private constructor and it checks
     * them first.
     */
    private final LessonCategoryModule lessonCategoryModule;
    private final NetComponent netComponent;

    private DaggerSearchRecordLessonComponent(LessonCategoryModule lessonCategoryModule, NetComponent netComponent) {
        this.lessonCategoryModule = lessonCategoryModule;
        this.netComponent = netComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A null ApiService throws NullPointerException with this message, so no presenter is made and
     * the activity field is left as it was.
     */
    private LessonCategoryPresenter getLessonCategoryPresenter() {
        return new LessonCategoryPresenter(LessonCategoryModule_GetViewFactory.getView(lessonCategoryModule), Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }




    /**
     * Each call replaces the activity's presenter with a new instance.
     */
    @Override
    public void inject(SearchRecordLessonActivity activity) {
        injectSearchRecordLessonActivity(activity);

    }

    private SearchRecordLessonActivity injectSearchRecordLessonActivity(SearchRecordLessonActivity instance) {
        SearchRecordLessonActivity_MembersInjector.injectLessonCategoryPresenter(instance, getLessonCategoryPresenter());
        return instance;
    }

    /**
     * Setters throw NullPointerException on null; calling one twice keeps the later module.
     */
    public static final class Builder {
        private LessonCategoryModule lessonCategoryModule;
        private NetComponent netComponent;

        private Builder() {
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
         * With both fields missing, the exception names LessonCategoryModule, because it is
         * checked first.
         */
        public SearchRecordLessonComponent build() {
            Preconditions.checkBuilderRequirement(lessonCategoryModule, LessonCategoryModule.class);
            Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
            return new DaggerSearchRecordLessonComponent(lessonCategoryModule, netComponent);
        }
    }
}
