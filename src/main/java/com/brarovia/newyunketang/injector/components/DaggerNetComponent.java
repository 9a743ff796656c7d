/*
 * Builds the networking chain from a NetModule: an OkHttpClient feeds a Retrofit, which in turn
 * feeds an ApiService. Each link is wrapped in DoubleCheck, so within one component instance each
 * object is created at most once, on first request, and then reused. The three getters expose
 * those shared instances, and other components take their ApiService from here. The Builder falls
 * back to a new NetModule when none is given.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.NetModule;
import com.brarovia.newyunketang.injector.modules.NetModule_ProvideApiServiceFactory;
import com.brarovia.newyunketang.injector.modules.NetModule_ProvideOkHttpClientFactory;
import com.brarovia.newyunketang.injector.modules.NetModule_ProvideRetrofitFactory;
import com.brarovia.newyunketang.model.api.ApiService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ConstantName",
    "RedundantSuppression",
    "deprecation"
})
public final class DaggerNetComponent implements NetComponent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  // All providers are set up before the constructor returns, so the getters never see a null
  // provider.
  private DaggerNetComponent(NetModule netModuleParam) {

    initialize(netModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Same as builder().build() with no module set, so it uses a default NetModule.
  public static NetComponent create() {
    return new Builder().build();
  }

  // Order matters: the Retrofit factory takes the client provider and the ApiService factory takes
  // the Retrofit provider, so each must be assigned before the next. Nothing is created yet;
  // creation waits until the first get().
  @SuppressWarnings("unchecked")
  private void initialize(final NetModule netModuleParam) {
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(netModuleParam));
    this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(netModuleParam, provideOkHttpClientProvider));
    this.provideApiServiceProvider = DoubleCheck.provider(NetModule_ProvideApiServiceFactory.create(netModuleParam, provideRetrofitProvider));
  }

  // A first call here creates the client, then Retrofit, then the ApiService. A later getOkHttp()
  // returns that same client.
  @Override
  public ApiService getApiService() {
    return provideApiServiceProvider.get();
  }

  @Override
  public OkHttpClient getOkHttp() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  public static final class Builder {
    private NetModule netModule;

    private Builder() {
    }

    public Builder netModule(NetModule netModuleParam) {
      this.netModule = Preconditions.checkNotNull(netModuleParam);
      return this;
    }

    /**
     * Without an explicit netModule(...) call, a new NetModule is built here.
     */
    public NetComponent build() {
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerNetComponent(netModule);
    }
  }
}
