/*
 * Creates LoginViewModel objects from four providers: an application Context, a LoginRepository, a
 * LoginUseCase and a CommRepository. QualifierMetadata marks the Context dependency with Hilt's
 * ApplicationContext qualifier, so the application context is injected and not an activity.
 * create() wraps the providers, and each get() draws one value from each of them and forwards them
 * to newInstance.
 */
package com.rendania.module_login.ui.vm;

import android.content.Context;

import com.rendania.module_login.LoginUseCase;
import com.rendania.module_login.ui.repo.LoginRepository;
import com.rendania.upup.comm.repo.CommRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.qualifiers.ApplicationContext"
)
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Provides the application-wide Context, which remains valid after individual activities are
   * destroyed.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<LoginRepository> loginRepoProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<CommRepository> commRepositoryProvider;

  public LoginViewModel_Factory(Provider<Context> appContextProvider,
      Provider<LoginRepository> loginRepoProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<CommRepository> commRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.loginRepoProvider = loginRepoProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.commRepositoryProvider = commRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Arguments follow the constructor: context, login repository, use case, common repository.
    // Each call queries all four providers again.
    return newInstance(appContextProvider.get(), loginRepoProvider.get(), loginUseCaseProvider.get(), commRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<LoginRepository> loginRepoProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<CommRepository> commRepositoryProvider) {
    return new LoginViewModel_Factory(appContextProvider, loginRepoProvider, loginUseCaseProvider, commRepositoryProvider);
  }

  /**
   * Constructs the view model from values already in hand, skipping the providers.
   */
  public static LoginViewModel newInstance(Context appContext, LoginRepository loginRepo,
      LoginUseCase loginUseCase, CommRepository commRepository) {
    return new LoginViewModel(appContext, loginRepo, loginUseCase, commRepository);
  }
}
