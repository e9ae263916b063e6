/*
 * Builds MineSettingsViewModel instances for dependency injection: unlike the other factories
 * here, it holds only a CommRepository provider, and each get() pulls a repository from it and
 * passes it through newInstance to the view model constructor.
 */
package com.rendania.module_mine.ui.vm;

import com.rendania.upup.comm.repo.CommRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MineSettingsViewModel_Factory implements Factory<MineSettingsViewModel> {
  /**
   * Read only when get() runs, so the repository is resolved only when a view model is needed.
   */
  private final Provider<CommRepository> commRepositoryProvider;

  public MineSettingsViewModel_Factory(Provider<CommRepository> commRepositoryProvider) {
    this.commRepositoryProvider = commRepositoryProvider;
  }

  @Override
  public MineSettingsViewModel get() {
    // A new view model is created on each call; nothing is cached.
    return newInstance(commRepositoryProvider.get());
  }

  public static MineSettingsViewModel_Factory create(
      Provider<CommRepository> commRepositoryProvider) {
    return new MineSettingsViewModel_Factory(commRepositoryProvider);
  }

  public static MineSettingsViewModel newInstance(CommRepository commRepository) {
    return new MineSettingsViewModel(commRepository);
  }
}
