/*
 * Dagger factory that builds the HomeApiService by passing a Retrofit from the injected provider
 * to DIHomeApiServiceModule.provideHomeApiService. get() asks the provider for a Retrofit on every
 * call and hands it to the static provideHomeApiService, which a component can also call directly.
 * The singleton scope is only recorded as metadata; this class keeps no cached instance.
 */
package com.rendania.module_home.di;

import com.rendania.module_home.net.HomeApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DIHomeApiServiceModule_ProvideHomeApiServiceFactory implements Factory<HomeApiService> {
  private final DIHomeApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DIHomeApiServiceModule_ProvideHomeApiServiceFactory(DIHomeApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApiService get() {
    return provideHomeApiService(module, retrofitProvider.get());
  }

  public static DIHomeApiServiceModule_ProvideHomeApiServiceFactory create(
      DIHomeApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DIHomeApiServiceModule_ProvideHomeApiServiceFactory(module, retrofitProvider);
  }

  public static HomeApiService provideHomeApiService(DIHomeApiServiceModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null service is
    // never handed on for injection.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeApiService(retrofit));
  }
}
