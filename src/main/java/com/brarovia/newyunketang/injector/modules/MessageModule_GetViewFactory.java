/*
 * Delivers MessageContract.View from a MessageModule, turning a null view into a
 * NullPointerException when it is injected.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_GetViewFactory implements Factory<MessageContract.View> {
  /**
   * The module that every get() call reads from.
   */
  private final MessageModule module;

  public MessageModule_GetViewFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageContract.View get() {
    // Each call goes back to the module; nothing is cached.
    return getView(module);
  }

  public static MessageModule_GetViewFactory create(MessageModule module) {
    return new MessageModule_GetViewFactory(module);
  }

  /**
   * Shared by get() and direct callers; throws NullPointerException with this message on null.
   */
  public static MessageContract.View getView(MessageModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
