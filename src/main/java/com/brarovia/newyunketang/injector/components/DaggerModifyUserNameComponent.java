package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ModifyUserNameModule;

import dagger.internal.Preconditions;

/**
 * Holds no fields and builds no presenter. The NetComponent is checked in build() but not kept.
 */
public final class DaggerModifyUserNameComponent implements ModifyUserNameComponent {
  private DaggerModifyUserNameComponent(NetComponent netComponentParam) {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NetComponent netComponent;

    private Builder() {}

    /**
     * The module is null-checked and then dropped. Calling this is optional, and build() does not
     * require it.
     */
    @Deprecated
    public Builder modifyUserNameModule(ModifyUserNameModule modifyUserNameModule) {
      Preconditions.checkNotNull(modifyUserNameModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    public ModifyUserNameComponent build() {
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerModifyUserNameComponent(netComponent);
    }
  }
}
