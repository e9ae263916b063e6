/*
 * Exposes KeyModule's key-set entry as a Factory<Boolean>; create() returns the shared instance
 * held in InstanceHolder, and get() and provide() both delegate to KeyModule.provide(), which
 * returns true.
 */
package com.rendania.module_mine.ui.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MinePayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MinePayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return MinePayViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created on the first create() call, when this nested class initializes; JVM class
   * initialization runs that step once, and the factory holds no state.
   */
  public static final class InstanceHolder {
    private static final MinePayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MinePayViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static MinePayViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
