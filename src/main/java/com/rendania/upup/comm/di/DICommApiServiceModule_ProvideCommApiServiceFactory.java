/*
 * Supplies the CommApiService binding to the dependency graph. get() takes a Retrofit from its
 * provider and passes it to the module's provideCommApiService, which builds the service. The
 * result is checked for null, so the graph never holds a null service.
 */
package com.rendania.upup.comm.di;

import com.rendania.upup.comm.net.CommApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Scope metadata marks the binding as singleton, so the component caches the first instance rather
 * than calling get() per request.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DICommApiServiceModule_ProvideCommApiServiceFactory implements Factory<CommApiService> {
  private final DICommApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DICommApiServiceModule_ProvideCommApiServiceFactory(DICommApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommApiService get() {
    // Retrofit is asked for only when get() runs, not when the factory is created.
    return provideCommApiService(module, retrofitProvider.get());
  }

  public static DICommApiServiceModule_ProvideCommApiServiceFactory create(
      DICommApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    // create and the constructor are equivalent; the component uses create to wire the module and
    // the Retrofit provider.
    return new DICommApiServiceModule_ProvideCommApiServiceFactory(module, retrofitProvider);
  }

  public static CommApiService provideCommApiService(DICommApiServiceModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommApiService(retrofit));
  }
}
