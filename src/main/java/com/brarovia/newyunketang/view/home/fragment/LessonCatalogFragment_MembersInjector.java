/*
 * Dagger injector that sets LessonCatalogFragment's presenter field from a provider. injectMembers
 * asks the provider for a presenter on each call and passes it to the static setter, which writes
 * the package-private field directly.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.LoadLessonCatalogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonCatalogFragment_MembersInjector implements MembersInjector<LessonCatalogFragment> {
  private final Provider<LoadLessonCatalogPresenter> loadLessonCatalogPresenterProvider;

  public LessonCatalogFragment_MembersInjector(
      Provider<LoadLessonCatalogPresenter> loadLessonCatalogPresenterProvider) {
    this.loadLessonCatalogPresenterProvider = loadLessonCatalogPresenterProvider;
  }

  public static MembersInjector<LessonCatalogFragment> create(
      Provider<LoadLessonCatalogPresenter> loadLessonCatalogPresenterProvider) {
    return new LessonCatalogFragment_MembersInjector(loadLessonCatalogPresenterProvider);
  }

  @Override
  public void injectMembers(LessonCatalogFragment instance) {
    // A fresh get() runs for each injection, so the provider's scoping decides whether fragments
    // share one presenter.
    injectLoadLessonCatalogPresenter(instance, loadLessonCatalogPresenterProvider.get());
  }

  public static void injectLoadLessonCatalogPresenter(LessonCatalogFragment instance,
      LoadLessonCatalogPresenter loadLessonCatalogPresenter) {
    // Direct field write, so the fragment's field must stay visible to this package.
    instance.loadLessonCatalogPresenter = loadLessonCatalogPresenter;
  }
}
