/*
 * Sets SimilarLessonFragment's two presenter fields from Dagger providers. injectMembers takes one
 * value from each provider and passes it to a static setter that writes the fragment field
 * directly, so those fields must stay reachable from this package.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.DiscoverLessonPresenter;
import com.brarovia.newyunketang.presenter.LessonInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimilarLessonFragment_MembersInjector implements MembersInjector<SimilarLessonFragment> {
    private final Provider<DiscoverLessonPresenter> discoverLessonPresenterProvider;
    private final Provider<LessonInfoPresenter> lessonInfoPresenterProvider;

    public SimilarLessonFragment_MembersInjector(Provider<DiscoverLessonPresenter> discoverLessonPresenterProvider,
            Provider<LessonInfoPresenter> lessonInfoPresenterProvider) {
        this.discoverLessonPresenterProvider = discoverLessonPresenterProvider;
        this.lessonInfoPresenterProvider = lessonInfoPresenterProvider;
    }

    public static MembersInjector<SimilarLessonFragment> create(
            Provider<DiscoverLessonPresenter> discoverLessonPresenterProvider,
            Provider<LessonInfoPresenter> lessonInfoPresenterProvider) {
        return new SimilarLessonFragment_MembersInjector(discoverLessonPresenterProvider, lessonInfoPresenterProvider);
    }

    @Override
    public void injectMembers(SimilarLessonFragment instance) {
        // The discover presenter is set before the lesson-info presenter, and get is called on
        // each provider once per injection.
        injectDiscoverLessonPresenter(instance, discoverLessonPresenterProvider.get());
        injectLessonInfoPresenter(instance, lessonInfoPresenterProvider.get());
    }

    /**
     * Also usable on its own to set a single field, for example when a test fills the fragment by
     * hand.
     */
    public static void injectDiscoverLessonPresenter(SimilarLessonFragment instance,
            DiscoverLessonPresenter discoverLessonPresenter) {
        instance.discoverLessonPresenter = discoverLessonPresenter;
    }

    public static void injectLessonInfoPresenter(SimilarLessonFragment instance,
            LessonInfoPresenter lessonInfoPresenter) {
        instance.lessonInfoPresenter = lessonInfoPresenter;
    }
}
