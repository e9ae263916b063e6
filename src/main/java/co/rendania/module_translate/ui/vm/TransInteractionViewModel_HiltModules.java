/*
 * Makes TransInteractionViewModel available to Hilt as a view model by contributing its class key
 * twice. One contribution is a key-set flag in the activity-retained component; the other is a
 * ViewModel binding in the view model component.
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
    topLevelClass = TransInteractionViewModel.class
)
public final class TransInteractionViewModel_HiltModules {
  private TransInteractionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is only a marker. The entry's key, not its value, is what places the class
     * in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TransInteractionViewModel.class)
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
     * An abstract binding only: it tells the graph to use the injected TransInteractionViewModel
     * as the ViewModel stored under this class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TransInteractionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TransInteractionViewModel vm);
  }
}
