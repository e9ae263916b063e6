/*
 * Registers TransFloatViewModel with Hilt's view model support through two map contributions.
 * KeyModule marks the class as a known key, and BindsModule supplies the instance under the same
 * class key.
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
    topLevelClass = TransFloatViewModel.class
)
public final class TransFloatViewModel_HiltModules {
  private TransFloatViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes true to the key set in the activity-retained component. The value carries
     * nothing; the presence of the key is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TransFloatViewModel.class)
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

    /**
     * Maps the class key to the injected TransFloatViewModel inside each ViewModelComponent, so
     * Hilt's factory can look it up by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TransFloatViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TransFloatViewModel vm);
  }
}
