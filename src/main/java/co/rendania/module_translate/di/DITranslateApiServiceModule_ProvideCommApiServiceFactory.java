/*
 * Supplies TranslateApiService to Dagger from a Retrofit. Each get call pulls a fresh Retrofit
 * from its provider and passes it, with the module, to the static provideCommApiService, which
 * calls the module's own method and checks the result. create and the constructor only store the
 * two inputs, so nothing is built until get runs.
 */
package co.rendania.module_translate.di;

import co.rendania.module_translate.net.TranslateApiService;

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
public final class DITranslateApiServiceModule_ProvideCommApiServiceFactory implements Factory<TranslateApiService> {
  private final DITranslateApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DITranslateApiServiceModule_ProvideCommApiServiceFactory(DITranslateApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TranslateApiService get() {
    // The Retrofit is fetched here, at get time, so it is not resolved when the factory is
    // constructed.
    return provideCommApiService(module, retrofitProvider.get());
  }

  public static DITranslateApiServiceModule_ProvideCommApiServiceFactory create(
      DITranslateApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DITranslateApiServiceModule_ProvideCommApiServiceFactory(module, retrofitProvider);
  }

  public static TranslateApiService provideCommApiService(DITranslateApiServiceModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // service fails at injection time, not later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideCommApiService(retrofit));
  }
}
