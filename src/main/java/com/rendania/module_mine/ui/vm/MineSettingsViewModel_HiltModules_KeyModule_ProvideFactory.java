/*
 * Presents KeyModule's key-set entry as a Factory<Boolean>; create() returns one instance kept in
 * InstanceHolder, and both get() and provide() delegate to KeyModule.provide(), so each call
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
public final class MineSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MineSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return MineSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when this nested class first initializes, on the first create() call; JVM
   * class initialization runs that step once, and the stateless factory can be shared freely.
   */
  public static final class InstanceHolder {
    private static final MineSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MineSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static MineSettingsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
