/*
 * Constructs TransInteractionViewModel for injection from the translate, common and message-bean
 * repository providers. The providers are stored once, by create or the constructor. Each get call
 * pulls a value from each provider in that order and passes them to newInstance, which does
 * nothing but call the constructor.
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
public final class TransInteractionViewModel_Factory implements Factory<TransInteractionViewModel> {
  private final Provider<TranslateRepository> translateRepoProvider;

  private final Provider<CommRepository> commRepositoryProvider;

  private final Provider<MsgBeanRepository> msgBeanRepoProvider;

  public TransInteractionViewModel_Factory(Provider<TranslateRepository> translateRepoProvider,
      Provider<CommRepository> commRepositoryProvider,
      Provider<MsgBeanRepository> msgBeanRepoProvider) {
    this.translateRepoProvider = translateRepoProvider;
    this.commRepositoryProvider = commRepositoryProvider;
    this.msgBeanRepoProvider = msgBeanRepoProvider;
  }

  @Override
  public TransInteractionViewModel get() {
    // Every call goes back to the providers, so whether repositories are shared between view
    // models is set by how they are scoped elsewhere, not here.
    return newInstance(translateRepoProvider.get(), commRepositoryProvider.get(), msgBeanRepoProvider.get());
  }

  public static TransInteractionViewModel_Factory create(
      Provider<TranslateRepository> translateRepoProvider,
      Provider<CommRepository> commRepositoryProvider,
      Provider<MsgBeanRepository> msgBeanRepoProvider) {
    return new TransInteractionViewModel_Factory(translateRepoProvider, commRepositoryProvider, msgBeanRepoProvider);
  }

  /**
   * Builds directly from repositories already in hand. The argument order must match the
   * constructor: translate repository, then common repository, then message-bean repository.
   */
  public static TransInteractionViewModel newInstance(TranslateRepository translateRepo,
      CommRepository commRepository, MsgBeanRepository msgBeanRepo) {
    return new TransInteractionViewModel(translateRepo, commRepository, msgBeanRepo);
  }
}
