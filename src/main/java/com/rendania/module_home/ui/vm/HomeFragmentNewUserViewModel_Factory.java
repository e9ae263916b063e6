/*
 * Supplies HomeFragmentNewUserViewModel instances to Dagger. get asks homeRepoProvider for a
 * HomeRepository on every call and passes it to newInstance, so each call builds a new view model.
 * create wraps a provider in a factory, and newInstance builds a view model from a repository the
 * caller already holds.
 */
package com.rendania.module_home.ui.vm;

import com.rendania.module_home.ui.repo.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragmentNewUserViewModel_Factory implements Factory<HomeFragmentNewUserViewModel> {
  private final Provider<HomeRepository> homeRepoProvider;

  public HomeFragmentNewUserViewModel_Factory(Provider<HomeRepository> homeRepoProvider) {
    this.homeRepoProvider = homeRepoProvider;
  }

  @Override
  public HomeFragmentNewUserViewModel get() {
    return newInstance(homeRepoProvider.get());
  }

  public static HomeFragmentNewUserViewModel_Factory create(
      Provider<HomeRepository> homeRepoProvider) {
    return new HomeFragmentNewUserViewModel_Factory(homeRepoProvider);
  }

  public static HomeFragmentNewUserViewModel newInstance(HomeRepository homeRepo) {
    return new HomeFragmentNewUserViewModel(homeRepo);
  }
}
