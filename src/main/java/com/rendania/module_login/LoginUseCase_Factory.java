/*
 * Dagger factory for LoginUseCase with no scope. Each get() takes a LoginRepository from the
 * provider and constructs a new use case. The static newInstance lets a component build one
 * directly when it already holds the repository.
 */
package com.rendania.module_login;

import com.rendania.module_login.ui.repo.LoginRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<LoginRepository> loginRepoProvider;

  public LoginUseCase_Factory(Provider<LoginRepository> loginRepoProvider) {
    this.loginRepoProvider = loginRepoProvider;
  }

  @Override
  public LoginUseCase get() {
    return newInstance(loginRepoProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<LoginRepository> loginRepoProvider) {
    return new LoginUseCase_Factory(loginRepoProvider);
  }

  public static LoginUseCase newInstance(LoginRepository loginRepo) {
    return new LoginUseCase(loginRepo);
  }
}
