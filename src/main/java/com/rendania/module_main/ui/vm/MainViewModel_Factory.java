/*
 * Dagger factory for MainViewModel that holds providers for its two constructor arguments and
 * builds a new view model from them on every get call. create wraps given providers, while
 * newInstance calls the constructor directly.
 */
package com.rendania.module_main.ui.vm;

import androidx.lifecycle.SavedStateHandle;

import com.rendania.upup.comm.repo.CommRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CommRepository> commRepositoryProvider;

  public MainViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CommRepository> commRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.commRepositoryProvider = commRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Both providers are queried anew on each call, in constructor order, so no instance is cached
    // here.
    return newInstance(savedStateHandleProvider.get(), commRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CommRepository> commRepositoryProvider) {
    return new MainViewModel_Factory(savedStateHandleProvider, commRepositoryProvider);
  }

  /**
   * Lets callers that already hold both arguments build the view model without going through
   * providers.
   */
  public static MainViewModel newInstance(SavedStateHandle savedStateHandle,
      CommRepository commRepository) {
    return new MainViewModel(savedStateHandle, commRepository);
  }
}
