/*
 * Builds MineDurationViewModel instances for dependency injection: the factory holds a
 * MineRepository provider and a CommRepository provider, and each get() pulls one value from each
 * and passes both through newInstance to the view model constructor.
 */
package com.rendania.module_mine.ui.vm;

import com.rendania.module_mine.ui.repo.MineRepository;
import com.rendania.upup.comm.repo.CommRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MineDurationViewModel_Factory implements Factory<MineDurationViewModel> {
  /**
   * Both providers are read only in get(), so neither repository is resolved until a view model is
   * requested.
   */
  private final Provider<MineRepository> mineRepositoryProvider;

  private final Provider<CommRepository> commRepositoryProvider;

  public MineDurationViewModel_Factory(Provider<MineRepository> mineRepositoryProvider,
      Provider<CommRepository> commRepositoryProvider) {
    this.mineRepositoryProvider = mineRepositoryProvider;
    this.commRepositoryProvider = commRepositoryProvider;
  }

  @Override
  public MineDurationViewModel get() {
    // Arguments go in constructor order, mine repository first, then comm repository; any change
    // to the view model constructor's parameters has to be matched here and in newInstance. Each
    // call creates a new view model.
    return newInstance(mineRepositoryProvider.get(), commRepositoryProvider.get());
  }

  public static MineDurationViewModel_Factory create(
      Provider<MineRepository> mineRepositoryProvider,
      Provider<CommRepository> commRepositoryProvider) {
    return new MineDurationViewModel_Factory(mineRepositoryProvider, commRepositoryProvider);
  }

  public static MineDurationViewModel newInstance(MineRepository mineRepository,
      CommRepository commRepository) {
    return new MineDurationViewModel(mineRepository, commRepository);
  }
}
