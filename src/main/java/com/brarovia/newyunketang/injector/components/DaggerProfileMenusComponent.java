/*
 * Builds a ProfileMenusComponent that requires a NetComponent but does nothing with it. Its inject
 * method leaves the given SetCenterComponent2 untouched, and the ProfileMenusModule setter only
 * rejects null.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ProfileMenusModule;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ConstantName",
    "RedundantSuppression",
    "deprecation"
})
public final class DaggerProfileMenusComponent implements ProfileMenusComponent {
  // The NetComponent argument is not stored.
  private DaggerProfileMenusComponent(NetComponent netComponentParam) {

  }

  public static Builder builder() {
    return new Builder();
  }

  // Sets nothing on the argument; calling this has no effect.
  @Override
  public void inject(SetCenterComponent2 fragment) {
  }

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder profileMenusModule(ProfileMenusModule profileMenusModuleParam) {
      Preconditions.checkNotNull(profileMenusModuleParam);
      return this;
    }

    public Builder netComponent(NetComponent netComponentParam) {
      this.netComponent = Preconditions.checkNotNull(netComponentParam);
      return this;
    }

    /**
     * netComponent must still be supplied, or build() throws IllegalStateException.
     */
    public ProfileMenusComponent build() {
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerProfileMenusComponent(netComponent);
    }
  }
}
