/*
 * Registers MineSettingsViewModel with Hilt's view model lookup through two modules that use one
 * class key: KeyModule adds the class to the key set in the activity-retained component, and
 * BindsModule maps the same class to the concrete instance, typed as ViewModel, in the view-model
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
    topLevelClass = MineSettingsViewModel.class
)
public final class MineSettingsViewModel_HiltModules {
  /**
   * Private so the outer class is never instantiated; only its modules are used.
   */
  private MineSettingsViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MineSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true; the key set relies on the class key alone.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(MineSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MineSettingsViewModel vm);
  }
}
