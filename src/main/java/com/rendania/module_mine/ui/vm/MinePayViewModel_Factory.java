/*
 * Builds MinePayViewModel instances for dependency injection: the factory keeps providers for
 * MineRepository and CommRepository, and each get() resolves both and hands them to newInstance,
 * which calls the view model constructor.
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
public final class MinePayViewModel_Factory implements Factory<MinePayViewModel> {
  /**
   * Neither provider is queried before get(), so both repositories are resolved only when a view
   * model is requested.
   */
  private final Provider<MineRepository> mineRepositoryProvider;

  private final Provider<CommRepository> commRepositoryProvider;

  public MinePayViewModel_Factory(Provider<MineRepository> mineRepositoryProvider,
      Provider<CommRepository> commRepositoryProvider) {
    this.mineRepositoryProvider = mineRepositoryProvider;
    this.commRepositoryProvider = commRepositoryProvider;
  }

  @Override
  public MinePayViewModel get() {
    // The argument order, mine repository then comm repository, follows the view model
    // constructor; a change there must be mirrored here and in newInstance. Every call returns a
    // new view model.
    return newInstance(mineRepositoryProvider.get(), commRepositoryProvider.get());
  }

  public static MinePayViewModel_Factory create(Provider<MineRepository> mineRepositoryProvider,
      Provider<CommRepository> commRepositoryProvider) {
    return new MinePayViewModel_Factory(mineRepositoryProvider, commRepositoryProvider);
  }

  public static MinePayViewModel newInstance(MineRepository mineRepository,
      CommRepository commRepository) {
    return new MinePayViewModel(mineRepository, commRepository);
  }
}
