/*
 * Supplies LessonDetailCommentFragment with a LessonCommentPresenter, built from
 * LessonCommentModule's view and the API service taken from NetComponent. The Builder must receive
 * both before build succeeds, and each inject call creates a new presenter.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonCommentModule;
import com.brarovia.newyunketang.injector.modules.LessonCommentModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.LessonCommentPresenter;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailCommentFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailCommentFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLessonCommentComponent implements LessonCommentComponent {
    private final LessonCommentModule lessonCommentModule;
    private final NetComponent netComponent;
    public static Builder builder(){return new Builder();}
    /**
     * Only Builder.build calls this constructor, and it has already verified both arguments are
     * non-null.
     */
    private DaggerLessonCommentComponent(LessonCommentModule lessonCommentModuleParam, NetComponent NetComponentParam){
        this.lessonCommentModule = lessonCommentModuleParam;
        this.netComponent = NetComponentParam;
    }
    /**
     * Calls getApiService on every presenter creation. A null result throws NullPointerException
     * with the message shown, and no presenter is built.
     */
    private LessonCommentPresenter getLessonCommentPresenterProvider() {
        return new LessonCommentPresenter(LessonCommentModule_GetViewFactory.getView(this.lessonCommentModule), Preconditions.checkNotNull(netComponent.getApiService(),"Cannot return null from a non-@Nullable component method"));
    }
    @Override
    public void inject(LessonDetailCommentFragment lessonDetailCommentFragmentParam){
        injectLessonDetailCommentFragment(lessonDetailCommentFragmentParam);
    }
    /**
     * The returned instance is the same object that was passed in, now with its presenter set.
     */
    private LessonDetailCommentFragment injectLessonDetailCommentFragment(LessonDetailCommentFragment instance){
        LessonDetailCommentFragment_MembersInjector.injectLessonCommentPresenter(instance,getLessonCommentPresenterProvider());
        return instance;
    }
    public static final class Builder {
        private LessonCommentModule lessonCommentModule;
        private NetComponent netComponent;
        private Builder() {}
        public Builder lessonCommentModule(LessonCommentModule lessonCommentModuleParam){
            this.lessonCommentModule= Preconditions.checkNotNull(lessonCommentModuleParam);
            return this;
        }
        public Builder netComponent(NetComponent netComponentParam){
            this.netComponent = Preconditions.checkNotNull(netComponentParam);
            return this;
        }
        /**
         * The module is checked before NetComponent, so when both are missing the message names
         * LessonCommentModule.
         */
        public LessonCommentComponent build(){
            if (lessonCommentModule == null) {
                throw new IllegalStateException(LessonCommentModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLessonCommentComponent(lessonCommentModule,netComponent);
        }
    }
}
