/*
 * Dagger injector that sets LessonDetailCommentFragment's presenter field from a provider.
 * injectMembers asks the provider for a presenter on each call and passes it to the static setter,
 * which assigns the package-private field directly.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.LessonCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonDetailCommentFragment_MembersInjector implements MembersInjector<LessonDetailCommentFragment> {
  private final Provider<LessonCommentPresenter> lessonCommentPresenterProvider;

  public LessonDetailCommentFragment_MembersInjector(
      Provider<LessonCommentPresenter> lessonCommentPresenterProvider) {
    this.lessonCommentPresenterProvider = lessonCommentPresenterProvider;
  }

  public static MembersInjector<LessonDetailCommentFragment> create(
      Provider<LessonCommentPresenter> lessonCommentPresenterProvider) {
    return new LessonDetailCommentFragment_MembersInjector(lessonCommentPresenterProvider);
  }

  @Override
  public void injectMembers(LessonDetailCommentFragment instance) {
    // A fresh get() runs for each injection, so the provider's scoping decides whether fragments
    // share one presenter.
    injectLessonCommentPresenter(instance, lessonCommentPresenterProvider.get());
  }

  public static void injectLessonCommentPresenter(LessonDetailCommentFragment instance,
      LessonCommentPresenter lessonCommentPresenter) {
    // Direct field write, so the fragment's field must stay visible to this package.
    instance.lessonCommentPresenter = lessonCommentPresenter;
  }
}
