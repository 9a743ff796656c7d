/*
 * Implements UserBaseInfoComponent without holding any state. The NetComponent passed to the
 * constructor is not stored, and inject leaves the given SetCenterComponent2 unchanged. The
 * Builder still requires a NetComponent before build will succeed.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.UserBaseInfoModule;

import dagger.internal.Preconditions;

public final class DaggerUserBaseInfoComponent implements UserBaseInfoComponent {
  private DaggerUserBaseInfoComponent(NetComponent netComponentParam) {}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SetCenterComponent2 setPersonalInfoActivity) {}

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {}

    /**
     * @deprecated The module instance is not used by the component; this method is a no-op.
     */
    @Deprecated
    public Builder userBaseInfoModule(UserBaseInfoModule userBaseInfoModule) {
      // The module is still null-checked, so passing null throws a NullPointerException even
      // though the instance is then dropped.
      Preconditions.checkNotNull(userBaseInfoModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    public UserBaseInfoComponent build() {
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerUserBaseInfoComponent(netComponent);
    }
  }
}
