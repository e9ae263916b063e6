/*
 * Builds MineDurationDetailsViewModel instances for dependency injection: the factory keeps a
 * MineRepository provider, and each get() takes a repository from it and passes it through
 * newInstance to the view model constructor.
 */
package com.rendania.module_mine.ui.vm;

import com.rendania.module_mine.ui.repo.MineRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MineDurationDetailsViewModel_Factory implements Factory<MineDurationDetailsViewModel> {
  /**
   * Consulted only inside get(), so resolving the repository waits until a view model is actually
   * needed.
   */
  private final Provider<MineRepository> mineRepositoryProvider;

  public MineDurationDetailsViewModel_Factory(Provider<MineRepository> mineRepositoryProvider) {
    this.mineRepositoryProvider = mineRepositoryProvider;
  }

  @Override
  public MineDurationDetailsViewModel get() {
    // Returns a new view model on every call; nothing is cached here.
    return newInstance(mineRepositoryProvider.get());
  }

  public static MineDurationDetailsViewModel_Factory create(
      Provider<MineRepository> mineRepositoryProvider) {
    return new MineDurationDetailsViewModel_Factory(mineRepositoryProvider);
  }

  public static MineDurationDetailsViewModel newInstance(MineRepository mineRepository) {
    return new MineDurationDetailsViewModel(mineRepository);
  }
}
