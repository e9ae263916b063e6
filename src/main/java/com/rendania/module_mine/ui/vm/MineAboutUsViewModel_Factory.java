/*
 * Builds MineAboutUsViewModel instances for dependency injection: the factory holds a
 * MineRepository provider, and each get() asks that provider for a repository and passes it
 * through newInstance to the view model constructor.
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
public final class MineAboutUsViewModel_Factory implements Factory<MineAboutUsViewModel> {
  /**
   * Read on every get() call, not at construction, so the repository is resolved only when a view
   * model is requested.
   */
  private final Provider<MineRepository> mineRepositoryProvider;

  public MineAboutUsViewModel_Factory(Provider<MineRepository> mineRepositoryProvider) {
    this.mineRepositoryProvider = mineRepositoryProvider;
  }

  @Override
  public MineAboutUsViewModel get() {
    // Each call builds a new view model; this factory keeps no instance between calls.
    return newInstance(mineRepositoryProvider.get());
  }

  public static MineAboutUsViewModel_Factory create(
      Provider<MineRepository> mineRepositoryProvider) {
    return new MineAboutUsViewModel_Factory(mineRepositoryProvider);
  }

  public static MineAboutUsViewModel newInstance(MineRepository mineRepository) {
    return new MineAboutUsViewModel(mineRepository);
  }
}
