/*
 * Wraps KeyModule.provide in a Dagger Factory of Boolean so the key-set entry for
 * MineTransRecordViewModel can be supplied through a provider. The returned value is always true;
 * only the key matters.
 */
package com.rendania.module_mine.ui.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MineTransRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MineTransRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, since provide needs no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MineTransRecordViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final MineTransRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MineTransRecordViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
