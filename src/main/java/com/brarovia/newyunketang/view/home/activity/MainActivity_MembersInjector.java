/*
 * Fills the four presenter fields of a MainActivity with instances taken from the providers given
 * at construction. injectMembers pulls one instance from each provider in the order school auth,
 * message number, check version, high custom, and writes it straight into the field, so those
 * fields must be visible to code in this package and are overwritten on every call. The static
 * inject methods each do one assignment and can be used alone.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.CheckVersionPresenter;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.MessageNumberPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<SchoolAuthPresenter> schoolAuthPresenterProvider;

    private final Provider<MessageNumberPresenter> messageNumberPresenterProvider;

    private final Provider<CheckVersionPresenter> checkVersionPresenterProvider;

    private final Provider<HighCustomPresenter> highCustomPresenterProvider;

    /**
     * Providers are stored, not resolved; no presenter is obtained until injectMembers runs.
     */
    public MainActivity_MembersInjector(Provider<SchoolAuthPresenter> schoolAuthPresenterProvider, Provider<MessageNumberPresenter> messageNumberPresenterProvider, Provider<CheckVersionPresenter> checkVersionPresenterProvider, Provider<HighCustomPresenter> highCustomPresenterProvider) {
        this.schoolAuthPresenterProvider = schoolAuthPresenterProvider;
        this.messageNumberPresenterProvider = messageNumberPresenterProvider;
        this.checkVersionPresenterProvider = checkVersionPresenterProvider;
        this.highCustomPresenterProvider = highCustomPresenterProvider;
    }

    /**
     * Static factory that only wraps the constructor.
     */
    public static MembersInjector<MainActivity> create(Provider<SchoolAuthPresenter> schoolAuthPresenterProvider, Provider<MessageNumberPresenter> messageNumberPresenterProvider, Provider<CheckVersionPresenter> checkVersionPresenterProvider, Provider<HighCustomPresenter> highCustomPresenterProvider) {
        return new MainActivity_MembersInjector(schoolAuthPresenterProvider, messageNumberPresenterProvider, checkVersionPresenterProvider, highCustomPresenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        injectSchoolAuthPresenter(instance, schoolAuthPresenterProvider.get());
        injectMessageNumberPresenter(instance, messageNumberPresenterProvider.get());
        injectCheckVersionPresenter(instance, checkVersionPresenterProvider.get());
        injectHighCustomPresenter(instance, highCustomPresenterProvider.get());
    }

    public static void injectSchoolAuthPresenter(MainActivity instance, SchoolAuthPresenter schoolAuthPresenter) {
        instance.schoolAuthPresenter = schoolAuthPresenter;
    }

    public static void injectMessageNumberPresenter(MainActivity instance, MessageNumberPresenter messageNumberPresenter) {
        instance.messageNumberPresenter = messageNumberPresenter;
    }

    public static void injectCheckVersionPresenter(MainActivity instance, CheckVersionPresenter checkVersionPresenter) {
        instance.checkVersionPresenter = checkVersionPresenter;
    }

    public static void injectHighCustomPresenter(MainActivity instance, HighCustomPresenter highCustomPresenter) {
        instance.highCustomPresenter = highCustomPresenter;
    }
}
