/*
 * Supplies LoginApiService to the dependency graph by asking the module's provideCommApiService
 * for one, built from a Retrofit taken from the provider. The factory keeps no instance: each get
 * fetches Retrofit again and calls the module again. The Singleton scope is only recorded as
 * metadata here.
 */
package com.rendania.module_login.di;

import com.rendania.module_login.net.LoginApiService;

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
public final class DILoginApiServiceModule_ProvideCommApiServiceFactory implements Factory<LoginApiService> {
  private final DILoginApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DILoginApiServiceModule_ProvideCommApiServiceFactory(DILoginApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApiService get() {
    // Resolves Retrofit lazily, at the moment a service is requested rather than when the factory
    // is built.
    return provideCommApiService(module, retrofitProvider.get());
  }

  public static DILoginApiServiceModule_ProvideCommApiServiceFactory create(
      DILoginApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DILoginApiServiceModule_ProvideCommApiServiceFactory(module, retrofitProvider);
  }

  public static LoginApiService provideCommApiService(DILoginApiServiceModule instance,
      Retrofit retrofit) {
    // Rejects a null result from the module with an exception instead of passing null into the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCommApiService(retrofit));
  }
}
