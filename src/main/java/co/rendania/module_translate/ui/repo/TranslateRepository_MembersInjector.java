/*
 * Field-injects TranslateRepository: injectMembers takes a TranslateApiService from the provider
 * and writes it into the instance's mApi through injectMApi.
 */
package co.rendania.module_translate.ui.repo;

import co.rendania.module_translate.net.TranslateApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets TranslateRepository's field-injected mApi (written by hand in the shape of Dagger's
 * generated members injectors).
 */
@QualifierMetadata
@DaggerGenerated
public final class TranslateRepository_MembersInjector implements MembersInjector<TranslateRepository> {
  private final Provider<TranslateApiService> mApiProvider;

  public TranslateRepository_MembersInjector(Provider<TranslateApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<TranslateRepository> create(Provider<TranslateApiService> mApiProvider) {
    return new TranslateRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(TranslateRepository instance) {
    // The provider is asked on each call, so each injected repository gets whatever it returns at
    // that moment.
    injectMApi(instance, mApiProvider.get());
  }

  @InjectedFieldSignature("co.rendania.module_translate.ui.repo.TranslateRepository.mApi")
  public static void injectMApi(TranslateRepository instance, TranslateApiService mApi) {
    // This is a direct field write, so mApi must stay visible to this package rather than private.
    instance.mApi = mApi;
  }
}
