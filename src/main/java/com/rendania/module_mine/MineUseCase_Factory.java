/*
 * Builds MineUseCase instances for Dagger from a MineRepository provider: create wraps the
 * provider in a factory, and get asks that provider for a repository on each call before handing
 * it to newInstance, which runs the constructor directly.
 */
package com.rendania.module_mine;

import com.rendania.module_mine.ui.repo.MineRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MineUseCase_Factory implements Factory<MineUseCase> {
  private final Provider<MineRepository> mineRepoProvider;

  public MineUseCase_Factory(Provider<MineRepository> mineRepoProvider) {
    this.mineRepoProvider = mineRepoProvider;
  }

  @Override
  public MineUseCase get() {
    // The repository is resolved here, when get is called, not when the factory is constructed.
    return newInstance(mineRepoProvider.get());
  }

  public static MineUseCase_Factory create(Provider<MineRepository> mineRepoProvider) {
    return new MineUseCase_Factory(mineRepoProvider);
  }

  public static MineUseCase newInstance(MineRepository mineRepo) {
    return new MineUseCase(mineRepo);
  }
}
