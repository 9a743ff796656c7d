/*
 * Supplies ShareDialog with a ShareUrlPresenter built from the view that ShareUrlModule provides
 * and the NetComponent's ApiService. The Builder must receive both inputs before build succeeds.
 * Every inject call constructs a new presenter.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ShareUrlModule;
import com.brarovia.newyunketang.injector.modules.ShareUrlModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.ShareUrlPresenter;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;
import com.brarovia.newyunketang.widget.dialog.ShareDialog_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerShareComponent implements ShareComponent {
  private final ShareUrlModule shareUrlModule;

  private final NetComponent netComponent;

  private DaggerShareComponent(ShareUrlModule shareUrlModuleParam, NetComponent netComponentParam) {
    this.shareUrlModule = shareUrlModuleParam;
    this.netComponent = netComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The constructor receives the view first, then the ApiService. A null ApiService throws
   * NullPointerException with the quoted message.
   */
  private ShareUrlPresenter getShareUrlPresenter() {
    return new ShareUrlPresenter(ShareUrlModule_GetViewFactory.getView(shareUrlModule),Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ShareDialog shareDialog) {
    injectShareDialog(shareDialog);
  }

  /**
   * Each call hands a newly built presenter to the dialog, so injecting the same dialog twice
   * replaces it with a second presenter.
   */
  private ShareDialog injectShareDialog(ShareDialog instance) {
    ShareDialog_MembersInjector.injectShareUrlPresenter(instance, getShareUrlPresenter());
    return instance;
  }

  public static final class Builder {
    private ShareUrlModule shareUrlModule;

    private NetComponent netComponent;

    private Builder() {
    }

    public Builder shareUrlModule(ShareUrlModule shareUrlModuleParam) {
      this.shareUrlModule = Preconditions.checkNotNull(shareUrlModuleParam);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException for whichever input is unset first, checking shareUrlModule
     * before netComponent.
     */
    public ShareComponent build() {
      Preconditions.checkBuilderRequirement(shareUrlModule, ShareUrlModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerShareComponent(shareUrlModule, netComponent);
    }
  }
}
