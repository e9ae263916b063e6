/*
 * Registers MineAccountDeleteViewModel with Hilt's view model lookup using two modules keyed by
 * the same class: KeyModule puts the class into the key set of the activity-retained component,
 * and BindsModule binds the concrete instance as ViewModel into the map used inside the view-model
 * component.
 */
package com.rendania.module_mine.ui.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MineAccountDeleteViewModel.class
)
public final class MineAccountDeleteViewModel_HiltModules {
  /**
   * Private constructor; the outer class only groups the two nested modules.
   */
  private MineAccountDeleteViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MineAccountDeleteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true; the entry's class key is what the key set records.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(MineAccountDeleteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MineAccountDeleteViewModel vm);
  }
}
