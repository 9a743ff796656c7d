/*
 * Dagger members injector for ShareDialog's @Inject presenter field. injectMembers takes a value
 * from the Provider for each dialog instance, and the static method lets a component assign the
 * field directly.
 */
package com.brarovia.newyunketang.widget.dialog;

import com.brarovia.newyunketang.presenter.ShareUrlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareDialog_MembersInjector implements MembersInjector<ShareDialog> {
  private final Provider<ShareUrlPresenter> shareUrlPresenterProvider;

  public ShareDialog_MembersInjector(Provider<ShareUrlPresenter> shareUrlPresenterProvider) {
    this.shareUrlPresenterProvider = shareUrlPresenterProvider;
  }

  public static MembersInjector<ShareDialog> create(
      Provider<ShareUrlPresenter> shareUrlPresenterProvider) {
    return new ShareDialog_MembersInjector(shareUrlPresenterProvider);
  }

  @Override
  public void injectMembers(ShareDialog instance) {
    // Calls get once per injection; whether dialogs share one presenter depends on the provider's
    // scope.
    injectShareUrlPresenter(instance, shareUrlPresenterProvider.get());
  }

  public static void injectShareUrlPresenter(ShareDialog instance,
      ShareUrlPresenter shareUrlPresenter) {
    instance.shareUrlPresenter = shareUrlPresenter;
  }
}
