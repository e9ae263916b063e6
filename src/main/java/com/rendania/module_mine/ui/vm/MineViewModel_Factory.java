/*
 * Builds MineViewModel for Dagger from two providers, one for MineRepository and one for
 * CommRepository. The factory stores the providers and resolves them only inside get. Each view
 * model therefore receives whatever instances the providers supply at that moment, not at factory
 * construction.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MineViewModel_Factory implements Factory<MineViewModel> {
  private final Provider<MineRepository> mineRepoProvider;

  private final Provider<CommRepository> commRepoProvider;

  public MineViewModel_Factory(Provider<MineRepository> mineRepoProvider,
      Provider<CommRepository> commRepoProvider) {
    this.mineRepoProvider = mineRepoProvider;
    this.commRepoProvider = commRepoProvider;
  }

  @Override
  public MineViewModel get() {
    // The mine repository provider is queried before the comm repository provider, matching the
    // constructor's argument order.
    return newInstance(mineRepoProvider.get(), commRepoProvider.get());
  }

  public static MineViewModel_Factory create(Provider<MineRepository> mineRepoProvider,
      Provider<CommRepository> commRepoProvider) {
    return new MineViewModel_Factory(mineRepoProvider, commRepoProvider);
  }

  public static MineViewModel newInstance(MineRepository mineRepo, CommRepository commRepo) {
    return new MineViewModel(mineRepo, commRepo);
  }
}
