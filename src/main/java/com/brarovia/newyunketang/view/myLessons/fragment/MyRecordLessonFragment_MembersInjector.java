/*
 * Sets the fragment's presenter field from a provider. create wraps the provider in an injector,
 * injectMembers takes one presenter from it on each call, and the static helper assigns it
 * directly to the package-private field, so the presenter is usable only after injection has run.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import com.brarovia.newyunketang.presenter.MyLessonsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRecordLessonFragment_MembersInjector implements MembersInjector<MyRecordLessonFragment> {
    private final Provider<MyLessonsPresenter> myLessonsPresenterProvider;

    public MyRecordLessonFragment_MembersInjector(Provider<MyLessonsPresenter> myLessonsPresenterProvider) {
        this.myLessonsPresenterProvider = myLessonsPresenterProvider;
    }

    public static MembersInjector<MyRecordLessonFragment> create(
            Provider<MyLessonsPresenter> myLessonsPresenterProvider) {
        return new MyRecordLessonFragment_MembersInjector(myLessonsPresenterProvider);
    }

    @Override
    public void injectMembers(MyRecordLessonFragment instance) {
        // A get call happens on every injection; whether it returns the same presenter depends on
        // how the provider is scoped.
        injectMyLessonsPresenter(instance, myLessonsPresenterProvider.get());
    }

    public static void injectMyLessonsPresenter(MyRecordLessonFragment instance,
                                                MyLessonsPresenter myLessonsPresenter) {
        instance.myLessonsPresenter = myLessonsPresenter;
    }
}
