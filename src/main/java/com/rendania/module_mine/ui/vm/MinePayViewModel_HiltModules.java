/*
 * Registers MinePayViewModel with Hilt's view model lookup via two modules keyed by the same
 * class: KeyModule places the class in the key set of the activity-retained component, and
 * BindsModule binds the concrete instance as ViewModel in the view-model component's map.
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
    topLevelClass = MinePayViewModel.class
)
public final class MinePayViewModel_HiltModules {
  /**
   * Private constructor; the outer class just groups the nested modules.
   */
  private MinePayViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MinePayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a constant; the key set depends only on the class key.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(MinePayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MinePayViewModel vm);
  }
}
