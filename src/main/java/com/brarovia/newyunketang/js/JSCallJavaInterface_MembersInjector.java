/*
 * Dagger members injector for JSCallJavaInterface. It holds a Provider of
 * LessonDetailIntroPresenter, and on injectMembers it takes one presenter from that provider and
 * writes it into the instance's lessonDetailIntroPresenter field. The static
 * injectLessonDetailIntroPresenter performs the field write by itself, which works only because
 * that field has package access rather than private access.
 */
package com.brarovia.newyunketang.js;

import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JSCallJavaInterface_MembersInjector implements MembersInjector<JSCallJavaInterface> {
    private final Provider<LessonDetailIntroPresenter> lessonDetailIntroPresenterProvider;

    public JSCallJavaInterface_MembersInjector(Provider<LessonDetailIntroPresenter> lessonDetailIntroPresenterProvider) {
        this.lessonDetailIntroPresenterProvider = lessonDetailIntroPresenterProvider;
    }

    public static MembersInjector<JSCallJavaInterface> create(Provider<LessonDetailIntroPresenter> lessonDetailIntroPresenterProvider) {
        return new JSCallJavaInterface_MembersInjector(lessonDetailIntroPresenterProvider);
    }

    public void injectMembers(JSCallJavaInterface instance) {
        injectLessonDetailIntroPresenter(instance, this.lessonDetailIntroPresenterProvider.get());
    }

    public static void injectLessonDetailIntroPresenter(JSCallJavaInterface instance, LessonDetailIntroPresenter lessonDetailIntroPresenter) {
        instance.lessonDetailIntroPresenter = lessonDetailIntroPresenter;
    }
}
