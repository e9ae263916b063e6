/*
 * Exposes KeyModule's constant key-set entry as a Factory<Boolean>; create() hands out one shared
 * instance held in InstanceHolder, and both get() and provide() end in KeyModule.provide(), which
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
public final class MineAboutUsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MineAboutUsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return MineAboutUsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when this nested class is first initialized, on the first create() call, and
   * JVM class initialization runs that step once; sharing works because the factory has no fields.
   */
  public static final class InstanceHolder {
    private static final MineAboutUsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MineAboutUsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static MineAboutUsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
