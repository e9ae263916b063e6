/*
 * Creates LoginRegisterViewModel objects from four providers: an application Context, a
 * LoginRepository, a LoginUseCase and a CommRepository. QualifierMetadata records that the Context
 * dependency carries Hilt's ApplicationContext qualifier, so the component supplies the
 * application context and not an activity. Each get() draws one value from every provider and
 * passes them to newInstance in constructor order.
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
public final class LoginRegisterViewModel_Factory implements Factory<LoginRegisterViewModel> {
  /**
   * Supplies the application-wide Context, which stays valid after any single activity is
   * destroyed.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<LoginRepository> loginRepoProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<CommRepository> commRepositoryProvider;

  public LoginRegisterViewModel_Factory(Provider<Context> appContextProvider,
      Provider<LoginRepository> loginRepoProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<CommRepository> commRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.loginRepoProvider = loginRepoProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.commRepositoryProvider = commRepositoryProvider;
  }

  @Override
  public LoginRegisterViewModel get() {
    // The order differs from LoginEmailViewModel_Factory: the use case comes before the common
    // repository, matching this constructor. Swapping them would not compile because the types
    // differ.
    return newInstance(appContextProvider.get(), loginRepoProvider.get(), loginUseCaseProvider.get(), commRepositoryProvider.get());
  }

  public static LoginRegisterViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<LoginRepository> loginRepoProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<CommRepository> commRepositoryProvider) {
    return new LoginRegisterViewModel_Factory(appContextProvider, loginRepoProvider, loginUseCaseProvider, commRepositoryProvider);
  }

  /**
   * Builds the view model directly from supplied values, bypassing the providers.
   */
  public static LoginRegisterViewModel newInstance(Context appContext, LoginRepository loginRepo,
      LoginUseCase loginUseCase, CommRepository commRepository) {
    return new LoginRegisterViewModel(appContext, loginRepo, loginUseCase, commRepository);
  }
}
