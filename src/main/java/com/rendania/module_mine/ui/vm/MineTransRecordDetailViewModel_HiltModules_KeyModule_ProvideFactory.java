/*
 * Exposes the key-set entry from KeyModule.provide as a Dagger Factory of Boolean, so the map of
 * view model keys can be filled through a provider. The value is always true; only the map key
 * carries meaning.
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
public final class MineTransRecordDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MineTransRecordDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared factory is returned on every call, since provide keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MineTransRecordDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final MineTransRecordDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MineTransRecordDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
