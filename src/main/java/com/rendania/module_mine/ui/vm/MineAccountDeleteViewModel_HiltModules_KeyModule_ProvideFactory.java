/*
 * Wraps KeyModule's key-set entry as a Factory<Boolean>: create() returns one shared instance from
 * InstanceHolder, and get() and provide() both delegate to KeyModule.provide(), so every call
 * yields true.
 */
package com.rendania.module_mine.ui.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MineAccountDeleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MineAccountDeleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return MineAccountDeleteViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when this nested class is first initialized, on the first create() call;
   * JVM class initialization runs that step once, and the shared object is stateless.
   */
  public static final class InstanceHolder {
    private static final MineAccountDeleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MineAccountDeleteViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static MineAccountDeleteViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
