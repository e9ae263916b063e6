/*
 * Dagger factory for HomeFragmentViewModel with no scope. Each get() pulls a CommRepository from
 * its provider and builds a new view model through newInstance. The factory holds no cached
 * instance, so caching view models is left to the ViewModel lifecycle machinery that calls it.
 */
package com.rendania.module_home.ui.vm;

import com.rendania.upup.comm.repo.CommRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentViewModel_Factory implements Factory<HomeFragmentViewModel> {
  private final Provider<CommRepository> commRepositoryProvider;

  public HomeFragmentViewModel_Factory(Provider<CommRepository> commRepositoryProvider) {
    this.commRepositoryProvider = commRepositoryProvider;
  }

  @Override
  public HomeFragmentViewModel get() {
    return newInstance(commRepositoryProvider.get());
  }

  public static HomeFragmentViewModel_Factory create(
      Provider<CommRepository> commRepositoryProvider) {
    return new HomeFragmentViewModel_Factory(commRepositoryProvider);
  }

  public static HomeFragmentViewModel newInstance(CommRepository commRepository) {
    return new HomeFragmentViewModel(commRepository);
  }
}
