/*
 * Exposes KeyModule's view model class name as a Dagger Factory. provide calls KeyModule.provide
 * and rejects a null result through Preconditions. The factory holds no state, so create returns
 * the single instance kept in InstanceHolder, which is initialized on first use.
 */
package com.rendania.module_home.ui.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragmentNewUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeFragmentNewUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeFragmentNewUserViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HomeFragmentNewUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeFragmentNewUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
