/*
 * Supplies the key-set entry for LoginRegisterViewModel as a stateless factory. get() and the
 * static provide() both delegate to KeyModule.provide(), which returns true.
 */
package com.rendania.module_login.ui.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, since the factory has no state. The holder class creates it
    // only when getInstance is first called.
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return LoginRegisterViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static LoginRegisterViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
