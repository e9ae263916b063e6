/*
 * Builds TransFloatViewModel instances for the dependency graph from three repository providers.
 * create wraps the providers once. Each later get call asks every provider for a value and hands
 * the three, in constructor order, to newInstance, which just calls the constructor.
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
public final class TransFloatViewModel_Factory implements Factory<TransFloatViewModel> {
  private final Provider<TranslateRepository> translateRepoProvider;

  private final Provider<CommRepository> commRepositoryProvider;

  private final Provider<MsgBeanRepository> msgBeanRepoProvider;

  public TransFloatViewModel_Factory(Provider<TranslateRepository> translateRepoProvider,
      Provider<CommRepository> commRepositoryProvider,
      Provider<MsgBeanRepository> msgBeanRepoProvider) {
    this.translateRepoProvider = translateRepoProvider;
    this.commRepositoryProvider = commRepositoryProvider;
    this.msgBeanRepoProvider = msgBeanRepoProvider;
  }

  @Override
  public TransFloatViewModel get() {
    // The providers are queried on every call, so whether two view models share a repository
    // depends on how the providers are scoped, not on this factory.
    return newInstance(translateRepoProvider.get(), commRepositoryProvider.get(), msgBeanRepoProvider.get());
  }

  public static TransFloatViewModel_Factory create(Provider<TranslateRepository> translateRepoProvider,
      Provider<CommRepository> commRepositoryProvider,
      Provider<MsgBeanRepository> msgBeanRepoProvider) {
    return new TransFloatViewModel_Factory(translateRepoProvider, commRepositoryProvider, msgBeanRepoProvider);
  }

  /**
   * Builds the view model from repositories already in hand, skipping the providers. get routes
   * through it, so both paths construct the view model the same way.
   */
  public static TransFloatViewModel newInstance(TranslateRepository translateRepo,
      CommRepository commRepository, MsgBeanRepository msgBeanRepo) {
    return new TransFloatViewModel(translateRepo, commRepository, msgBeanRepo);
  }
}
