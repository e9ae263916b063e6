/*
 * Sets the mApi field of an existing LoginRepository. injectMembers takes the value from the held
 * provider. The static injectMApi lets callers such as LoginRepository_Factory assign a value they
 * already have.
 */
package com.rendania.module_login.ui.repo;

import com.rendania.module_login.net.LoginApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoginRepository_MembersInjector implements MembersInjector<LoginRepository> {
  private final Provider<LoginApiService> mApiProvider;

  public LoginRepository_MembersInjector(Provider<LoginApiService> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<LoginRepository> create(Provider<LoginApiService> mApiProvider) {
    return new LoginRepository_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(LoginRepository instance) {
    injectMApi(instance, mApiProvider.get());
  }

  @InjectedFieldSignature("com.rendania.module_login.ui.repo.LoginRepository.mApi")
  public static void injectMApi(LoginRepository instance, LoginApiService mApi) {
    // Plain field assignment, so mApi must be visible from this package, and any earlier value is
    // overwritten.
    instance.mApi = mApi;
  }
}
