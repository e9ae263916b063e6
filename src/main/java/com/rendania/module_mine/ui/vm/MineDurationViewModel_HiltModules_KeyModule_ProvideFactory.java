/*
 * Wraps KeyModule's key-set entry as a Factory<Boolean>; create() returns one shared instance from
 * InstanceHolder, and both get() and provide() delegate to KeyModule.provide(), which returns
 * true.
 */
package com.rendania.module_mine.ui.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MineDurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MineDurationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return MineDurationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built the first time this nested class initializes, on the first create() call;
   * JVM class initialization runs that step once, and sharing works because the factory is
   * stateless.
   */
  public static final class InstanceHolder {
    private static final MineDurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MineDurationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static MineDurationViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
