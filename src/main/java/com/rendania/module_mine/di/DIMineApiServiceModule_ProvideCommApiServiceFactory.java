/*
 * Supplies MineApiService to the dependency graph. get() takes a Retrofit from the provider and
 * passes it, with the module, to provideCommApiService. That method calls the module's provider
 * method and rejects a null result. The class keeps no instance of its own, so every get() asks
 * the module again; the singleton scope appears only as annotation metadata.
 */
package com.rendania.module_mine.di;

import com.rendania.module_mine.net.MineApiService;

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
public final class DIMineApiServiceModule_ProvideCommApiServiceFactory implements Factory<MineApiService> {
  private final DIMineApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DIMineApiServiceModule_ProvideCommApiServiceFactory(DIMineApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MineApiService get() {
    return provideCommApiService(module, retrofitProvider.get());
  }

  public static DIMineApiServiceModule_ProvideCommApiServiceFactory create(
      DIMineApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DIMineApiServiceModule_ProvideCommApiServiceFactory(module, retrofitProvider);
  }

  public static MineApiService provideCommApiService(DIMineApiServiceModule module,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // no caller receives a null service.
    return Preconditions.checkNotNullFromProvides(module.provideCommApiService(retrofit));
  }
}
