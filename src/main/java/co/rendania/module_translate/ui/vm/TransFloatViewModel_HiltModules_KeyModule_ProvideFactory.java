/*
 * Supplies the key-set entry for TransFloatViewModel as a Factory of Boolean. create always
 * returns one shared instance, and get and provide both delegate to KeyModule.provide, so the
 * value is true every time.
 */
package co.rendania.module_translate.ui.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TransFloatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransFloatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return TransFloatViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until create first touches it. JVM class initialization
   * makes that creation happen once, even across threads.
   */
  public static final class InstanceHolder {
    private static final TransFloatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransFloatViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static TransFloatViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
