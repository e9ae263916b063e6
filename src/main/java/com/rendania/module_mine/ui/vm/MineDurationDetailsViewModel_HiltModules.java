/*
 * Registers MineDurationDetailsViewModel with Hilt's view model lookup through two modules bound
 * to the same class key: KeyModule contributes the class to the key set in the activity-retained
 * component, and BindsModule maps that class to the concrete instance, typed as ViewModel, in the
 * view-model component.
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
    topLevelClass = MineDurationDetailsViewModel.class
)
public final class MineDurationDetailsViewModel_HiltModules {
  /**
   * Private so the outer class is never created; it only nests the modules.
   */
  private MineDurationDetailsViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MineDurationDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant value; the key set relies on the class key, not on this boolean.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(MineDurationDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MineDurationDetailsViewModel vm);
  }
}
