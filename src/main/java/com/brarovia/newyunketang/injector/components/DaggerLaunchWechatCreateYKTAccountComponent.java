/*
 * Wires six presenters into a LaunchWechatCreateYKTAccountFragment. The Builder collects six view
 * modules and a NetComponent, and build checks that each was supplied before passing them to the
 * private constructor. When inject runs, the component makes one new presenter per fragment slot.
 * Each presenter pairs its module's view with the API service that NetComponent returns at that
 * moment. Nothing is cached, so every inject call produces fresh presenters.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.AboutSchoolModule;
import com.brarovia.newyunketang.injector.modules.AboutSchoolModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.RegisterModule;
import com.brarovia.newyunketang.injector.modules.RegisterModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.SMSCodeModule;
import com.brarovia.newyunketang.injector.modules.SMSCodeModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.UserModule;
import com.brarovia.newyunketang.injector.modules.UserModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.AboutSchoolPresenter;
import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.GetSMSCodePresenter;
import com.brarovia.newyunketang.presenter.GetUserInfoPresenter;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.RegisterPresenter;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchWechatCreateYKTAccountFragment;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchWechatCreateYKTAccountFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLaunchWechatCreateYKTAccountComponent implements LaunchWechatCreateYKTAccountComponent{
    /**
     * These fields are set once and held for the component's life. Each one is non-null, because
     * Builder.build is the only caller of the private constructor and it rejects any missing
     * dependency.
     */
    private final SMSCodeModule sMSCodeModule;
    private final NetComponent netComponent;
    private final RegisterModule registerModule;
    private final AboutSchoolModule aboutSchoolModule;
    private final UserModule userModule;
    private final CheckVIPModule checkVIPModule;
    private final HighCustomModule highCustomModule;
    public static Builder builder(){return new Builder();}
    /**
     * The parameter order here, with modules first and NetComponent last, must match the call in
     * Builder.build. The assignments themselves can run in any order, since none reads another
     * field.
     */
    private DaggerLaunchWechatCreateYKTAccountComponent(SMSCodeModule sMSCodeModuleParam,RegisterModule registerModuleParam, AboutSchoolModule aboutSchoolModuleParam,UserModule userModuleParam,CheckVIPModule checkVIPModuleParam,HighCustomModule highCustomModuleParam,NetComponent netComponentParam){
        this.sMSCodeModule = sMSCodeModuleParam;
        this.netComponent = netComponentParam;
        this.registerModule = registerModuleParam;
        this.aboutSchoolModule = aboutSchoolModuleParam;
        this.userModule = userModuleParam;
        this.checkVIPModule = checkVIPModuleParam;
        this.highCustomModule = highCustomModuleParam;
    }
    /**
     * Builds a new GetSMSCodePresenter on every call from the SMS module's view and the API
     * service. If getApiService returns null, checkNotNull throws NullPointerException with the
     * given message before the presenter is constructed, so a presenter never receives a null
     * service.
     */
    private GetSMSCodePresenter getGetSMSCodePresenterProvider(){
        return new GetSMSCodePresenter(SMSCodeModule_GetViewFactory.getView(this.sMSCodeModule),Preconditions.checkNotNull(netComponent.getApiService(),"Cannot return null from a non-@Nullable component method"));
    }
    /**
     * Follows the same pattern as the SMS provider: a fresh presenter per call, with the module's
     * view first and the checked API service second.
     */
    private RegisterPresenter getRegisterPresenterProvider(){
        return new RegisterPresenter(RegisterModule_GetViewFactory.getView(this.registerModule),Preconditions.checkNotNull(netComponent.getApiService(),"Cannot return null from a non-@Nullable component method"));
    }
    /**
     * Uses the AboutSchoolModule view. It fetches the API service again rather than reusing one
     * held by this component.
     */
    private AboutSchoolPresenter getAboutSchoolPresenterProvider(){
        return new AboutSchoolPresenter(AboutSchoolModule_GetViewFactory.getView(this.aboutSchoolModule),Preconditions.checkNotNull(netComponent.getApiService(),"Cannot return null from a non-@Nullable component method"));
    }
    /**
     * The result goes into the fragment's slot through injectUserInfoPresenter. That injector name
     * differs from this provider's name, so keep the two paired when renaming.
     */
    private GetUserInfoPresenter getGetUserInfoPresenterProvider(){
        return new GetUserInfoPresenter(UserModule_GetViewFactory.getView(this.userModule),Preconditions.checkNotNull(netComponent.getApiService(),"Cannot return null from a non-@Nullable component method"));
    }
    /**
     * Uses the CheckVIPModule view. A null API service fails here, exactly as it does in the other
     * providers.
     */
    private CheckVIPPresenter getCheckVIPPresenterProvider(){
        return new CheckVIPPresenter(CheckVIPModule_GetViewFactory.getView(this.checkVIPModule),Preconditions.checkNotNull(netComponent.getApiService(),"Cannot return null from a non-@Nullable component method"));
    }
    /**
     * This is the last provider used during injection, so a failure here leaves the other five
     * presenters already set.
     */
    private HighCustomPresenter getHighCustomPresenterProvider(){
        return new HighCustomPresenter(HighCustomModule_GetViewFactory.getView(this.highCustomModule), Preconditions.checkNotNull(netComponent.getApiService(),"Cannot return null from a non-@Nullable component method"));
    }
    /**
     * The helper returns the instance, but that value is dropped here because the fragment is
     * filled in place.
     */
    @Override
    public void inject(LaunchWechatCreateYKTAccountFragment openWelcomeFragmentParam){
        injectLaunchWechatCreateYKTAccountFragment(openWelcomeFragmentParam);
    }
    /**
     * Sets the six presenter members in this fixed order, each from a freshly built presenter. If
     * an API service check throws partway through, the members set by earlier lines stay set and
     * the later ones are left untouched.
     */
    private LaunchWechatCreateYKTAccountFragment injectLaunchWechatCreateYKTAccountFragment(LaunchWechatCreateYKTAccountFragment instance){
        LaunchWechatCreateYKTAccountFragment_MembersInjector.injectGetSMSCodePresenter(instance,getGetSMSCodePresenterProvider());
        LaunchWechatCreateYKTAccountFragment_MembersInjector.injectRegisterPresenter(instance,getRegisterPresenterProvider());
        LaunchWechatCreateYKTAccountFragment_MembersInjector.injectAboutSchoolPresenter(instance,getAboutSchoolPresenterProvider());
        LaunchWechatCreateYKTAccountFragment_MembersInjector.injectUserInfoPresenter(instance,getGetUserInfoPresenterProvider());
        LaunchWechatCreateYKTAccountFragment_MembersInjector.injectCheckVIPPresenter(instance,getCheckVIPPresenterProvider());
        LaunchWechatCreateYKTAccountFragment_MembersInjector.injectHighCustomPresenter(instance,getHighCustomPresenterProvider());
        return instance;
    }
    /**
     * Holds dependencies until build is called. Setters can be called in any order and more than
     * once; the last value wins.
     */
    public static final class Builder {
        private SMSCodeModule sMSCodeModule;
        private RegisterModule registerModule;
        private AboutSchoolModule aboutSchoolModule;
        private UserModule userModule;
        private CheckVIPModule checkVIPModule;
        private HighCustomModule highCustomModule;
        private NetComponent netComponent;
        private Builder() {}
        /**
         * Null is rejected at once with NullPointerException, so an unset module at build time can
         * only mean its setter was never called.
         */
        public Builder sMSCodeModule(SMSCodeModule sMSCodeModuleParam){
            this.sMSCodeModule= Preconditions.checkNotNull(sMSCodeModuleParam);
            return this;
        }
        public Builder registerModule(RegisterModule registerModuleParam){
            this.registerModule=Preconditions.checkNotNull(registerModuleParam);
            return this;
        }
        public Builder aboutSchoolModule(AboutSchoolModule AboutSchoolModuleParam){
            this.aboutSchoolModule = Preconditions.checkNotNull(AboutSchoolModuleParam);
            return this;
        }
        public Builder userModule(UserModule userModuleParam){
            this.userModule = Preconditions.checkNotNull(userModuleParam);
            return this;
        }
        public Builder checkVIPModule(CheckVIPModule checkVIPModuleParam){
            this.checkVIPModule =Preconditions.checkNotNull(checkVIPModuleParam);
            return this;
        }
        public Builder highCustomModule(HighCustomModule highCustomModuleParam){
            this.highCustomModule =Preconditions.checkNotNull(highCustomModuleParam);
            return this;
        }
        public Builder netComponent(NetComponent netComponentParam){
            this.netComponent = Preconditions.checkNotNull(netComponentParam);
            return this;
        }
        /**
         * The checks run in the order shown, and only the first missing dependency is reported.
         * For example, if every module is set but NetComponent is left out, the message reads
         * com.brarovia.newyunketang.injector.components.NetComponent must be set.
         */
        public LaunchWechatCreateYKTAccountComponent build(){
            if (sMSCodeModule == null) {
                throw new IllegalStateException(SMSCodeModule.class.getCanonicalName() + " must be set");
            }
            if (registerModule == null) {
                throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
            }
            if(aboutSchoolModule == null){
                throw new IllegalStateException(AboutSchoolModule.class.getCanonicalName() + " must be set");
            }
            if(userModule == null){
                throw new IllegalStateException(UserModule.class.getCanonicalName()+" must be set");
            }
            if(checkVIPModule == null){
                throw new IllegalStateException(CheckVIPModule.class.getCanonicalName() + " must be set");
            }
            if(highCustomModule == null){
                throw new IllegalStateException(HighCustomModule.class.getCanonicalName()+" must be set");
            }
            if (netComponent == null) {
                throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
            }
            // Every build call creates a new component. Two builds from the same Builder therefore
            // share the same module and NetComponent objects.
            return new DaggerLaunchWechatCreateYKTAccountComponent(sMSCodeModule,registerModule,aboutSchoolModule,userModule,checkVIPModule,highCustomModule,netComponent);
        }
    }
}
