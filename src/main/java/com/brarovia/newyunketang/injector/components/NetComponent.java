/*
 * Exposes the network objects of a @Singleton graph built from NetModule. Scoped bindings there
 * are made once per component instance, so dependents that share one component also share one
 * client.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.NetModule;
import com.brarovia.newyunketang.model.api.ApiService;

import javax.inject.Singleton;

import dagger.Component;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root of the graph: the other components take it as a dependency and reach the network only
 * through these provision methods.
 */
@Singleton
@Component(modules = NetModule.class)
public interface NetComponent {
    ApiService getApiService();

    OkHttpClient getOkHttp();

    Retrofit getRetrofit();
}
