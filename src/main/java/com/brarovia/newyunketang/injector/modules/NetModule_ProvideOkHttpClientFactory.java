/*
 * Obtains the OkHttpClient from NetModule.provideOkHttpClient and rejects null. It needs no other
 * inputs, so it is the start of the network chain that NetModule_ProvideRetrofitFactory builds on.
 */
package com.brarovia.newyunketang.injector.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  public NetModule_ProvideOkHttpClientFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Calls the module on every invocation; this class keeps no client between calls.
    return provideOkHttpClient(module);
  }

  public static NetModule_ProvideOkHttpClientFactory create(NetModule module) {
    return new NetModule_ProvideOkHttpClientFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static OkHttpClient provideOkHttpClient(NetModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
