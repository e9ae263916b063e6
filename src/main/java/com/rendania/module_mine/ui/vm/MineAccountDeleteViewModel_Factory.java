/*
 * Builds MineAccountDeleteViewModel instances for dependency injection: the factory stores a
 * MineRepository provider, and each get() pulls a repository from it and hands it to newInstance,
 * which calls the view model constructor directly.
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
public final class MineAccountDeleteViewModel_Factory implements Factory<MineAccountDeleteViewModel> {
  /**
   * Not queried until get() runs, so a repository is obtained only when a view model is requested.
   */
  private final Provider<MineRepository> mineRepositoryProvider;

  public MineAccountDeleteViewModel_Factory(Provider<MineRepository> mineRepositoryProvider) {
    this.mineRepositoryProvider = mineRepositoryProvider;
  }

  @Override
  public MineAccountDeleteViewModel get() {
    // A new view model is created on every call; the factory caches nothing.
    return newInstance(mineRepositoryProvider.get());
  }

  public static MineAccountDeleteViewModel_Factory create(
      Provider<MineRepository> mineRepositoryProvider) {
    return new MineAccountDeleteViewModel_Factory(mineRepositoryProvider);
  }

  public static MineAccountDeleteViewModel newInstance(MineRepository mineRepository) {
    return new MineAccountDeleteViewModel(mineRepository);
  }
}
