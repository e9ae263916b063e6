/*
 * Creates LoginEmailViewModel objects from three providers: a LoginRepository, a CommRepository
 * and a LoginUseCase. create() wraps the providers in a factory. Each get() takes one value from
 * every provider and hands them to newInstance, which calls the view model's constructor.
 */
package com.rendania.module_login.ui.vm;

import com.rendania.module_login.LoginUseCase;
import com.rendania.module_login.ui.repo.LoginRepository;
import com.rendania.upup.comm.repo.CommRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginEmailViewModel_Factory implements Factory<LoginEmailViewModel> {
  private final Provider<LoginRepository> loginRepoProvider;

  private final Provider<CommRepository> commRepositoryProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  public LoginEmailViewModel_Factory(Provider<LoginRepository> loginRepoProvider,
      Provider<CommRepository> commRepositoryProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    this.loginRepoProvider = loginRepoProvider;
    this.commRepositoryProvider = commRepositoryProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public LoginEmailViewModel get() {
    // Arguments go in constructor order: login repository, common repository, use case. Whether
    // successive calls share instances depends on each provider's own scoping.
    return newInstance(loginRepoProvider.get(), commRepositoryProvider.get(), loginUseCaseProvider.get());
  }

  public static LoginEmailViewModel_Factory create(Provider<LoginRepository> loginRepoProvider,
      Provider<CommRepository> commRepositoryProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    return new LoginEmailViewModel_Factory(loginRepoProvider, commRepositoryProvider, loginUseCaseProvider);
  }

  /**
   * Lets callers build the view model from ready values without going through providers.
   */
  public static LoginEmailViewModel newInstance(LoginRepository loginRepo,
      CommRepository commRepository, LoginUseCase loginUseCase) {
    return new LoginEmailViewModel(loginRepo, commRepository, loginUseCase);
  }
}
