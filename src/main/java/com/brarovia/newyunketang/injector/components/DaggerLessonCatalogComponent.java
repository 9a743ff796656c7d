/*
 * Wires the lesson catalog screens. The activity receives a catalog presenter and a video
 * presenter, while the fragment receives only a catalog presenter. The Builder gathers the two
 * view modules and a NetComponent, and build requires all three. Each inject call creates fresh
 * presenters, each built from a module's view plus the API service fetched from NetComponent.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LoadLessonCatalogModule;
import com.brarovia.newyunketang.injector.modules.LoadLessonCatalogModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.injector.modules.VideoModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.LoadLessonCatalogPresenter;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.view.home.fragment.LessonCatalogFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonCatalogFragment_MembersInjector;
import com.brarovia.newyunketang.view.myLessons.activity.LessonCatalogActivity;
import com.brarovia.newyunketang.view.myLessons.activity.LessonCatalogActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLessonCatalogComponent implements LessonCatalogComponent{
    private final LoadLessonCatalogModule loadLessonCatalogModule;
    private final NetComponent netComponent;
    private final VideoModule videoModule;
    public static Builder builder(){return new Builder();}
    /**
     * Builder.build is the only caller, so all three fields are non-null. The parameter order,
     * catalog module then video module then NetComponent, must stay in step with that call.
     */
    private DaggerLessonCatalogComponent(LoadLessonCatalogModule loadLessonCatalogModuleParam,VideoModule videoModuleParam, NetComponent netComponentParam){
        this.loadLessonCatalogModule = loadLessonCatalogModuleParam;
        this.netComponent = netComponentParam;
        this.videoModule = videoModuleParam;
    }
    /**
     * Creates a new presenter on each call, so the activity and the fragment never share a catalog
     * presenter, even when one component injects both.
     */
    private LoadLessonCatalogPresenter getLoadLessonCatalogPresenterProvider(){
        return new LoadLessonCatalogPresenter(LoadLessonCatalogModule_GetViewFactory.getView(this.loadLessonCatalogModule),Preconditions.checkNotNull(netComponent.getApiService(),"Cannot return null from a non-@Nullable component method"));
    }
    /**
     * Only injectLessonCatalogActivity calls this provider. A null API service throws
     * NullPointerException before the presenter exists.
     */
    private VideoPresenter getVideoPresenterProvider(){
        return new VideoPresenter(VideoModule_GetViewFactory.getView(this.videoModule),Preconditions.checkNotNull(netComponent.getApiService(),"Cannot return null from a non-@Nullable component method"));
    }
    /**
     * There are two inject overloads. Java chooses between them by the static type of the argument
     * at the call site.
     */
    @Override
    public void inject(LessonCatalogActivity accountSettingFragmentParam){
        injectLessonCatalogActivity(accountSettingFragmentParam);
    }
    @Override
    public void inject(LessonCatalogFragment LessonCatalogFragmentParam) {
        injectLessonCatalogFragment(LessonCatalogFragmentParam);
    }
    /**
     * Sets the catalog presenter first and the video presenter second. If the second provider
     * throws, the catalog presenter stays set.
     */
    private LessonCatalogActivity injectLessonCatalogActivity(LessonCatalogActivity instance){
        LessonCatalogActivity_MembersInjector.injectLoadLessonCatalogPresenter(instance,getLoadLessonCatalogPresenterProvider());
        LessonCatalogActivity_MembersInjector.injectVideoPresenter(instance,getVideoPresenterProvider());
        return instance;
    }
    /**
     * Sets only the catalog presenter. Even so, build still requires VideoModule, even for a
     * component that will only ever inject the fragment.
     */
    private LessonCatalogFragment injectLessonCatalogFragment(LessonCatalogFragment instance){
        LessonCatalogFragment_MembersInjector.injectLoadLessonCatalogPresenter(instance,getLoadLessonCatalogPresenterProvider());
        return instance;
    }
    public static final class Builder {
        private LoadLessonCatalogModule loadLessonCatalogModule;
        private VideoModule videoModule;
        private NetComponent netComponent;
        private Builder() {}
        public Builder loadLessonCatalogModule(LoadLessonCatalogModule loadLessonCatalogModuleParam){
            this.loadLessonCatalogModule= Preconditions.checkNotNull(loadLessonCatalogModuleParam);
            return this;
        }
        public Builder videoModule(VideoModule videoModuleParam){
            this.videoModule= Preconditions.checkNotNull(videoModuleParam);
            return this;
        }
        public Builder netComponent(NetComponent netComponentParam){
            this.netComponent = Preconditions.checkNotNull(netComponentParam);
            return this;
        }
        /**
         * Throws IllegalStateException naming the first unset dependency, checked in the order
         * catalog module, video module, NetComponent. Because the setters already reject null, a
         * null field here always means that setter was never called.
         */
        public LessonCatalogComponent build(){
            if (loadLessonCatalogModule == null) {
                throw new IllegalStateException(LoadLessonCatalogModule.class.getCanonicalName() + " must be set");
            }
            if (videoModule == null) {
                throw new IllegalStateException(VideoModule.class.getCanonicalName() + " must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLessonCatalogComponent(loadLessonCatalogModule,videoModule,netComponent);
        }
    }
}
