/*
 * Builds LoginRepository instances for Dagger in two steps. get() first runs the constructor with
 * a LoginApiService, then sets the mApi field through LoginRepository_MembersInjector. The
 * constructor argument and the field come from separate providers, so they may be distinct
 * objects.
 */
package com.rendania.module_login.ui.repo;

import com.rendania.module_login.net.LoginApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<LoginApiService> mApiServiceProvider;

  private final Provider<LoginApiService> mApiProvider;

  public LoginRepository_Factory(Provider<LoginApiService> mApiServiceProvider,
      Provider<LoginApiService> mApiProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public LoginRepository get() {
    // Field injection has to follow construction because injectMApi writes into the instance just
    // built; every get() call asks both providers again.
    LoginRepository instance = newInstance(mApiServiceProvider.get());
    LoginRepository_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static LoginRepository_Factory create(Provider<LoginApiService> mApiServiceProvider,
      Provider<LoginApiService> mApiProvider) {
    return new LoginRepository_Factory(mApiServiceProvider, mApiProvider);
  }

  /**
   * Runs only the constructor and leaves the mApi field untouched.
   */
  public static LoginRepository newInstance(LoginApiService apiService) {
    return new LoginRepository(apiService);
  }
}
