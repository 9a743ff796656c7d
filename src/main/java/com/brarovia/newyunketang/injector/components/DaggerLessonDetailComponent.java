/*
 * Builds what LessonDetailActivity needs. The Builder takes six view modules and a NetComponent,
 * and build verifies that each was set before constructing the component. When inject runs, one
 * presenter is created per module, each combining that module's view with the API service fetched
 * from NetComponent. The presenters are stored into the activity in a fixed order. Presenters are
 * not cached, so repeated injections produce new objects.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CollectLessonModule;
import com.brarovia.newyunketang.injector.modules.CollectLessonModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.LessonDetailIntroModule;
import com.brarovia.newyunketang.injector.modules.LessonDetailIntroModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.PayFreeOrderModule;
import com.brarovia.newyunketang.injector.modules.PayFreeOrderModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.QuestionModule;
import com.brarovia.newyunketang.injector.modules.QuestionModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.injector.modules.VideoModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.WatermarkModule;
import com.brarovia.newyunketang.injector.modules.WatermarkModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.CollectLessonPresenter;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenter;
import com.brarovia.newyunketang.presenter.PayFreeOrderPresenter;
import com.brarovia.newyunketang.presenter.QuestionPresenter;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenter;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Fields are final and assigned once. Their declaration order differs from the constructor's
 * parameter order, which is harmless; only the parameter order has to match the call in build.
 */
public final class DaggerLessonDetailComponent implements LessonDetailComponent {
    private final NetComponent netComponent;
    private final LessonDetailIntroModule lessonDetailIntroModule;
    private final CollectLessonModule collectLessonModule;
    private final VideoModule videoModule;
    private final WatermarkModule watermarkModule;
    private final QuestionModule questionModule;
    private final PayFreeOrderModule payFreeOrderModule;
    public static Builder builder() {
        return new Builder();
    }
    /**
     * NetComponent comes last here, and Builder.build passes its arguments in this same order.
     */
    private DaggerLessonDetailComponent(LessonDetailIntroModule lessonDetailIntroModuleParam, CollectLessonModule collectLessonModuleParam, VideoModule videoModuleParam, WatermarkModule watermarkModuleParam, QuestionModule questionModuleParam, PayFreeOrderModule payFreeOrderModuleParam,NetComponent netComponentParam){
        this.netComponent = netComponentParam;
        this.lessonDetailIntroModule = lessonDetailIntroModuleParam;
        this.collectLessonModule = collectLessonModuleParam;
        this.videoModule = videoModuleParam;
        this.watermarkModule = watermarkModuleParam;
        this.questionModule = questionModuleParam;
        this.payFreeOrderModule = payFreeOrderModuleParam;
    }
    /**
     * Unlike the other providers, this one passes the API service first and the view second,
     * following this presenter's constructor. As a result, the null check on the service runs
     * before the module's view is obtained.
     */
    private LessonDetailIntroPresenter getLessonDetailIntroPresenterProvider() {
        return new LessonDetailIntroPresenter(Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"), LessonDetailIntroModule_GetViewFactory.getView(this.lessonDetailIntroModule));
    }
    /**
     * Builds a new collect presenter from CollectLessonModule's view and the checked API service.
     */
    private CollectLessonPresenter getCollectLessonPresenterProvider(){
        return new CollectLessonPresenter(CollectLessonModule_GetViewFactory.getView(this.collectLessonModule),Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }
    /**
     * This VideoPresenter is tied to this component's own VideoModule. It is separate from any
     * VideoPresenter built by another component.
     */
    private VideoPresenter getVideoPresenterProvider(){
        return new VideoPresenter(VideoModule_GetViewFactory.getView(this.videoModule),Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }
    /**
     * Uses the WatermarkModule view. A null API service throws here before the presenter is made.
     */
    private WatermarkPresenter getWatermarkPresenterProvider(){
        return new WatermarkPresenter(WatermarkModule_GetViewFactory.getView(this.watermarkModule),Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }
    /**
     * Uses the QuestionModule view, with the same null check on the API service as the other
     * providers.
     */
    private QuestionPresenter getQuestionPresenterProvider(){
        return new QuestionPresenter(QuestionModule_GetViewFactory.getView(this.questionModule),Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }
    /**
     * This is the last provider called during injection. If it throws, the five earlier presenters
     * are already set on the activity.
     */
    private PayFreeOrderPresenter getPayFreeOrderPresenterProvider(){
        return new PayFreeOrderPresenter(PayFreeOrderModule_GetViewFactory.getView(this.payFreeOrderModule),Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The activity is filled in place, so the value returned by the helper is not used.
     */
    @Override
    public void inject(LessonDetailActivity lessonDetailActivityParam) {
        injectLessonDetailActivity(lessonDetailActivityParam);
    }
    /**
     * Injects in the order intro, collect, video, watermark, question, free order. Each line
     * builds its presenter just before storing it, so a failure stops the sequence and leaves the
     * later members unset.
     */
    private LessonDetailActivity injectLessonDetailActivity(LessonDetailActivity instance) {
        LessonDetailActivity_MembersInjector.injectLessonDetailIntroPresenter(instance, getLessonDetailIntroPresenterProvider());
        LessonDetailActivity_MembersInjector.injectCollectLessonPresenter(instance,getCollectLessonPresenterProvider());
        LessonDetailActivity_MembersInjector.injectVideoPresenter(instance,getVideoPresenterProvider());
        LessonDetailActivity_MembersInjector.injectWatermarkPresenter(instance,getWatermarkPresenterProvider());
        LessonDetailActivity_MembersInjector.injectQuestionPresenter(instance,getQuestionPresenterProvider());
        LessonDetailActivity_MembersInjector.injectPayFreeOrderPresenter(instance,getPayFreeOrderPresenterProvider());
        return instance;
    }

    /**
     * Collects the six modules and the NetComponent. A setter can be called again to replace an
     * earlier value, since only the last value is kept.
     */
    public static final class Builder {
        private LessonDetailIntroModule lessonDetailIntroModule;
        private CollectLessonModule collectLessonModule;
        private VideoModule videoModule;
        private WatermarkModule watermarkModule;
        private QuestionModule questionModule;
        private PayFreeOrderModule payFreeOrderModule;
        private NetComponent netComponent;

        private Builder() {
        }

        /**
         * Every setter rejects null at once with NullPointerException and returns this, so the
         * calls can be chained in any order.
         */
        public Builder lessonDetailIntroModule(LessonDetailIntroModule lessonDetailIntroModuleParam) {
            this.lessonDetailIntroModule= Preconditions.checkNotNull(lessonDetailIntroModuleParam );
            return this;
        }
        public Builder collectLessonModule(CollectLessonModule collectLessonModuleParam){
            this.collectLessonModule= Preconditions.checkNotNull(collectLessonModuleParam);
            return this;
        }
        public Builder videoModule(VideoModule videoModuleParam){
            this.videoModule = Preconditions.checkNotNull(videoModuleParam);
            return this;
        }
        @Deprecated
        public Builder schoolAuthModule(SchoolAuthModule schoolAuthModuleParam){
            Preconditions.checkNotNull(schoolAuthModuleParam);
            return this;
        }
        public Builder watermarkModule(WatermarkModule watermarkModuleParam){
            this.watermarkModule=Preconditions.checkNotNull(watermarkModuleParam);
            return this;
        }
        public Builder questionModule(QuestionModule questionModuleParam){
            this.questionModule=Preconditions.checkNotNull(questionModuleParam);
            return this;
        }
        public Builder payFreeOrderModule(PayFreeOrderModule payFreeOrderModuleParam){
            this.payFreeOrderModule=Preconditions.checkNotNull(payFreeOrderModuleParam);
            return this;
        }
        public Builder netComponent(NetComponent netComponentParam) {
            this.netComponent = Preconditions.checkNotNull(netComponentParam) ;
            return this;
        }

        /**
         * The checks run in the order shown, and the first failure wins. For example, with
         * everything set except questionModule and payFreeOrderModule, the message names
         * QuestionModule. PayFreeOrderModule is reported only after a QuestionModule has been
         * supplied.
         */
        public LessonDetailComponent build() {
            if (lessonDetailIntroModule == null) {
                throw new IllegalStateException(LessonDetailIntroModule.class.getCanonicalName() + " must be set");
            }
            if (collectLessonModule == null) {
                throw new IllegalStateException(CollectLessonModule.class.getCanonicalName() + " must be set");
            }
            if (videoModule == null) {
                throw new IllegalStateException(VideoModule.class.getCanonicalName() + " must be set");
            }
            if(watermarkModule==null){
                throw new IllegalStateException(WatermarkModule.class.getCanonicalName() +" must be set");
            }
            if(questionModule==null){
                throw new IllegalStateException(QuestionModule.class.getCanonicalName() +" must be set");
            }
            if(payFreeOrderModule==null){
                throw new IllegalStateException(PayFreeOrderModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            // Each call creates a separate component, but components built from the same Builder
            // share the same module and NetComponent instances.
            return new DaggerLessonDetailComponent(lessonDetailIntroModule,collectLessonModule,videoModule,watermarkModule,questionModule,payFreeOrderModule,netComponent);
        }
    }
}
