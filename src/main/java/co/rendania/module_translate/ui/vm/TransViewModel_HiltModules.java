/*
 * Registers TransViewModel as a Hilt view model. KeyModule flags the class in the key set held by
 * the activity-retained component. BindsModule, in the view model component, binds the injected
 * instance as a ViewModel under the same class key.
 */
package co.rendania.module_translate.ui.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = TransViewModel.class
)
public final class TransViewModel_HiltModules {
  /**
   * Private, so this outer class is never instantiated; it only groups the two nested modules.
   */
  private TransViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here; the constant true just fills the map value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TransViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TransViewModel vm);
  }
}
