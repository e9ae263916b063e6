/*
 * A Dagger factory that builds a TranslateRepository in two steps. get constructs the repository
 * through newInstance with a service from the first provider, then sets its mApi member from the
 * second provider. Each get asks both providers again, so whether the two services are the same
 * object depends on the providers' scope.
 */
package co.rendania.module_translate.ui.repo;

import co.rendania.module_translate.net.TranslateApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TranslateRepository_Factory implements Factory<TranslateRepository> {
  private final Provider<TranslateApiService> mApiServiceProvider;

  private final Provider<TranslateApiService> mApiProvider;

  public TranslateRepository_Factory(Provider<TranslateApiService> mApiServiceProvider,
      Provider<TranslateApiService> mApiProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public TranslateRepository get() {
    TranslateRepository instance = newInstance(mApiServiceProvider.get());
    // Member injection happens after construction, so the constructor cannot rely on mApi being
    // set.
    TranslateRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static TranslateRepository_Factory create(
      Provider<TranslateApiService> mApiServiceProvider,
      Provider<TranslateApiService> mApiProvider) {
    return new TranslateRepository_Factory(mApiServiceProvider, mApiProvider);
  }

  /**
   * The static path only runs the constructor, so a repository built here has no mApi set.
   */
  public static TranslateRepository newInstance(TranslateApiService mApiService) {
    return new TranslateRepository(mApiService);
  }
}
