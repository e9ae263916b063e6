/*
 * Supplies the local Retrofit binding. get() takes an OkHttpClient from its provider and passes it
 * to the module's provideLocalRetrofit, then checks the result for null. This makes the client
 * binding a dependency of Retrofit, and Retrofit in turn feeds the CommApiService factory.
 */
package com.rendania.upup.comm.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Scope metadata marks the binding as singleton, so the component caches the first instance rather
 * than calling get() per request.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DINetworkModule_ProvideLocalRetrofitFactory implements Factory<Retrofit> {
  private final DINetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DINetworkModule_ProvideLocalRetrofitFactory(DINetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved only when get() runs, so building this factory does not create an
    // OkHttpClient.
    return provideLocalRetrofit(module, okHttpClientProvider.get());
  }

  public static DINetworkModule_ProvideLocalRetrofitFactory create(DINetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DINetworkModule_ProvideLocalRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideLocalRetrofit(DINetworkModule instance, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides rejects a null Retrofit from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRetrofit(okHttpClient));
  }
}
