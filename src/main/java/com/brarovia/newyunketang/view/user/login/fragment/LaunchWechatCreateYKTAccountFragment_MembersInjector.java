/*
 * Fills the six @Inject presenter fields of LaunchWechatCreateYKTAccountFragment from Providers
 * supplied at construction. injectMembers calls get() on each provider once per call and assigns
 * the results through the static inject methods. Those methods write the fields directly, so the
 * fields must stay non-private and the class must stay in the fragment's package.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import com.brarovia.newyunketang.presenter.AboutSchoolPresenter;
import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.GetSMSCodePresenter;
import com.brarovia.newyunketang.presenter.GetUserInfoPresenter;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements dagger.MembersInjector for the fragment; the injection component's inject(this) call
 * in initInjector relies on this kind of injector to set the presenters.
 */
public final class LaunchWechatCreateYKTAccountFragment_MembersInjector
        implements MembersInjector<LaunchWechatCreateYKTAccountFragment> {
    /**
     * One provider per injected presenter, fixed at construction; each get() call supplies the
     * value assigned on the next injection.
     */
    private final Provider<GetSMSCodePresenter> getSMSCodePresenterProvider;

    private final Provider<RegisterPresenter> registerPresenterProvider;

    private final Provider<AboutSchoolPresenter> aboutSchoolPresenterProvider;

    private final Provider<GetUserInfoPresenter> userInfoPresenterProvider;

    private final Provider<CheckVIPPresenter> checkVIPPresenterProvider;

    private final Provider<HighCustomPresenter> highCustomPresenterProvider;

    /**
     * Stores the providers only; none is called until injectMembers runs.
     */
    public LaunchWechatCreateYKTAccountFragment_MembersInjector(
            Provider<GetSMSCodePresenter> getSMSCodePresenterProvider,
            Provider<RegisterPresenter> registerPresenterProvider,
            Provider<AboutSchoolPresenter> aboutSchoolPresenterProvider,
            Provider<GetUserInfoPresenter> userInfoPresenterProvider,
            Provider<CheckVIPPresenter> checkVIPPresenterProvider,
            Provider<HighCustomPresenter> highCustomPresenterProvider) {
        this.getSMSCodePresenterProvider = getSMSCodePresenterProvider;
        this.registerPresenterProvider = registerPresenterProvider;
        this.aboutSchoolPresenterProvider = aboutSchoolPresenterProvider;
        this.userInfoPresenterProvider = userInfoPresenterProvider;
        this.checkVIPPresenterProvider = checkVIPPresenterProvider;
        this.highCustomPresenterProvider = highCustomPresenterProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; mixing up two arguments
     * would hand a presenter to the wrong field only if their types matched, which they do not
     * here.
     */
    public static MembersInjector<LaunchWechatCreateYKTAccountFragment> create(
            Provider<GetSMSCodePresenter> getSMSCodePresenterProvider,
            Provider<RegisterPresenter> registerPresenterProvider,
            Provider<AboutSchoolPresenter> aboutSchoolPresenterProvider,
            Provider<GetUserInfoPresenter> userInfoPresenterProvider,
            Provider<CheckVIPPresenter> checkVIPPresenterProvider,
            Provider<HighCustomPresenter> highCustomPresenterProvider) {
        return new LaunchWechatCreateYKTAccountFragment_MembersInjector(
                getSMSCodePresenterProvider,
                registerPresenterProvider,
                aboutSchoolPresenterProvider,
                userInfoPresenterProvider,
                checkVIPPresenterProvider,
                highCustomPresenterProvider);
    }

    @Override
    public void injectMembers(LaunchWechatCreateYKTAccountFragment instance) {
        // Assigns the fields in the order they are declared in the fragment; each assignment uses
        // a fresh provider get(), so a scoped or unscoped binding decides whether the instance is
        // shared.
        injectGetSMSCodePresenter(instance, getSMSCodePresenterProvider.get());
        injectRegisterPresenter(instance, registerPresenterProvider.get());
        injectAboutSchoolPresenter(instance, aboutSchoolPresenterProvider.get());
        injectUserInfoPresenter(instance, userInfoPresenterProvider.get());
        injectCheckVIPPresenter(instance, checkVIPPresenterProvider.get());
        injectHighCustomPresenter(instance, highCustomPresenterProvider.get());
    }

    /**
     * Sets one field without a provider, so a single presenter can be assigned directly to an
     * existing instance.
     */
    public static void injectGetSMSCodePresenter(
            LaunchWechatCreateYKTAccountFragment instance, GetSMSCodePresenter getSMSCodePresenter) {
        instance.getSMSCodePresenter = getSMSCodePresenter;
    }


    public static void injectRegisterPresenter(
            LaunchWechatCreateYKTAccountFragment instance,
            RegisterPresenter registerPresenter) {
        instance.registerPresenter = registerPresenter;
    }


    public static void injectAboutSchoolPresenter(
            LaunchWechatCreateYKTAccountFragment instance,
            AboutSchoolPresenter aboutSchoolPresenter) {
        instance.aboutSchoolPresenter = aboutSchoolPresenter;
    }


    public static void injectUserInfoPresenter(
            LaunchWechatCreateYKTAccountFragment instance,
            GetUserInfoPresenter userInfoPresenter) {
        instance.userInfoPresenter = userInfoPresenter;
    }


    public static void injectCheckVIPPresenter(
            LaunchWechatCreateYKTAccountFragment instance,
            CheckVIPPresenter checkVIPPresenter) {
        instance.checkVIPPresenter = checkVIPPresenter;
    }


    public static void injectHighCustomPresenter(
            LaunchWechatCreateYKTAccountFragment instance,
            HighCustomPresenter highCustomPresenter) {
        instance.highCustomPresenter = highCustomPresenter;
    }

}
