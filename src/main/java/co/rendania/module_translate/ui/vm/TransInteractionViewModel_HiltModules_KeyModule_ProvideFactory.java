/*
 * Exposes the key-set marker for TransInteractionViewModel as a Boolean factory. create hands back
 * a single shared instance, and every get returns the true produced by KeyModule.provide.
 */
package co.rendania.module_translate.ui.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TransInteractionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransInteractionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return TransInteractionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * An initialization-on-demand holder: INSTANCE is built on the first getInstance call, and class
   * loading rules guarantee it is built once even with concurrent callers.
   */
  public static final class InstanceHolder {
    private static final TransInteractionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransInteractionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static TransInteractionViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
