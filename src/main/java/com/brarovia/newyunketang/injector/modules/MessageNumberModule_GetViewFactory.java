/*
 * Produces MessageNumberContract.View by reading it from a MessageNumberModule. A null view raises
 * NullPointerException during injection instead of being handed on.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.MessageNumberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageNumberModule_GetViewFactory implements Factory<MessageNumberContract.View> {
  /**
   * Single source for every get() call.
   */
  private final MessageNumberModule module;

  public MessageNumberModule_GetViewFactory(MessageNumberModule module) {
    this.module = module;
  }

  @Override
  public MessageNumberContract.View get() {
    // Routes through the static getView, so both paths check for null.
    return getView(module);
  }

  public static MessageNumberModule_GetViewFactory create(MessageNumberModule module) {
    return new MessageNumberModule_GetViewFactory(module);
  }

  /**
   * Callers with a module can use this directly; throws NullPointerException with this message
   * when the view is null.
   */
  public static MessageNumberContract.View getView(MessageNumberModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
