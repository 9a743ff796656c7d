/*
 * Builds a SetCenterComponent for SetCenterFragment from a builder that needs only a NetComponent.
 * The component keeps none of its inputs and its inject method leaves the fragment as it is. The
 * deprecated collectModule setter rejects null, then returns the builder without storing the
 * module.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CollectModule;
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment;

import dagger.internal.Preconditions;

public final class DaggerSetCenterComponent implements SetCenterComponent {

  private DaggerSetCenterComponent(NetComponent netComponentParam) {

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SetCenterFragment setCenterFragment) {
  }

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {
    }

    @Deprecated
    public Builder collectModule(CollectModule collectModule) {
      Preconditions.checkNotNull(collectModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    public SetCenterComponent build() {
      // Throws IllegalStateException naming NetComponent when netComponent was never set, so a
      // missing dependency fails here rather than later.
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerSetCenterComponent(netComponent);
    }
  }
}
