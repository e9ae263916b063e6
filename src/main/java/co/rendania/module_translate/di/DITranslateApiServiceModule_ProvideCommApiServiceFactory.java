package co.rendania.module_translate.di;

import co.rendania.module_translate.net.TranslateApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Written by hand in the shape of the checked-in module factories (Dagger makes none for a module
 * on the class path). Singleton-scoped: the component caches the first instance.
 */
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
    return provideCommApiService(module, retrofitProvider.get());
  }

  public static DITranslateApiServiceModule_ProvideCommApiServiceFactory create(
      DITranslateApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new DITranslateApiServiceModule_ProvideCommApiServiceFactory(module, retrofitProvider);
  }

  public static TranslateApiService provideCommApiService(DITranslateApiServiceModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommApiService(retrofit));
  }
}
