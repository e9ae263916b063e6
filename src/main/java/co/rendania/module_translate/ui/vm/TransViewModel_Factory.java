/*
 * Creates TransViewModel objects for the injection graph. The factory keeps three repository
 * providers, and get takes one value from each per call. It forwards them to newInstance, the only
 * place the constructor is invoked, so both routes build the view model the same way.
 */
package co.rendania.module_translate.ui.vm;

import co.rendania.module_translate.ui.repo.MsgBeanRepository;
import co.rendania.module_translate.ui.repo.TranslateRepository;

import com.rendania.upup.comm.repo.CommRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransViewModel_Factory implements Factory<TransViewModel> {
  private final Provider<TranslateRepository> translateRepoProvider;

  private final Provider<CommRepository> commRepositoryProvider;

  private final Provider<MsgBeanRepository> msgBeanRepoProvider;

  public TransViewModel_Factory(Provider<TranslateRepository> translateRepoProvider,
      Provider<CommRepository> commRepositoryProvider,
      Provider<MsgBeanRepository> msgBeanRepoProvider) {
    this.translateRepoProvider = translateRepoProvider;
    this.commRepositoryProvider = commRepositoryProvider;
    this.msgBeanRepoProvider = msgBeanRepoProvider;
  }

  @Override
  public TransViewModel get() {
    // No result is cached, so two get calls give two distinct view models. Reuse of repositories
    // is left to the providers' own scoping.
    return newInstance(translateRepoProvider.get(), commRepositoryProvider.get(), msgBeanRepoProvider.get());
  }

  /**
   * Returns a new factory on each call; nothing here holds one instance across calls.
   */
  public static TransViewModel_Factory create(Provider<TranslateRepository> translateRepoProvider,
      Provider<CommRepository> commRepositoryProvider,
      Provider<MsgBeanRepository> msgBeanRepoProvider) {
    return new TransViewModel_Factory(translateRepoProvider, commRepositoryProvider, msgBeanRepoProvider);
  }

  public static TransViewModel newInstance(TranslateRepository translateRepo,
      CommRepository commRepository, MsgBeanRepository msgBeanRepo) {
    return new TransViewModel(translateRepo, commRepository, msgBeanRepo);
  }
}
