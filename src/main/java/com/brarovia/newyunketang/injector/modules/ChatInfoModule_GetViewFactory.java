/*
 * Factory that resolves ChatContract.View from ChatInfoModule, passing each lookup through the
 * static getView check.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatInfoModule_GetViewFactory implements Factory<ChatContract.View> {
  private final ChatInfoModule module;

  public ChatInfoModule_GetViewFactory(ChatInfoModule module) {
    this.module = module;
  }

  @Override
  public ChatContract.View get() {
    // Delegates to the static method.
    return getView(module);
  }

  /**
   * Equivalent to the constructor.
   */
  public static ChatInfoModule_GetViewFactory create(ChatInfoModule module) {
    return new ChatInfoModule_GetViewFactory(module);
  }

  public static ChatContract.View getView(ChatInfoModule module) {
    // Throws NullPointerException with this message if the module holds a null view, for example
    // one passed in as null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
