/*
 * Presents KeyModule's key-set entry as a Factory<Boolean>; create() returns the single instance
 * kept in InstanceHolder, and get() and provide() both delegate to KeyModule.provide(), so each
 * call yields true.
 */
package com.rendania.module_mine.ui.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MineDurationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MineDurationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return MineDurationDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The first create() call initializes this nested class and builds INSTANCE; JVM class
   * initialization runs that step once, and the factory has no state to share.
   */
  public static final class InstanceHolder {
    private static final MineDurationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MineDurationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static MineDurationDetailsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
