/*
 * Hilt modules that register HomeFragmentViewModel under its class key. BindsModule puts the
 * constructed view model into the ViewModelComponent's view model map. KeyModule adds the same
 * class key to the key set in ActivityRetainedComponent, so the class is listed there before any
 * view model instance is built.
 */
package com.rendania.module_home.ui.vm;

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
    topLevelClass = HomeFragmentViewModel.class
)
public final class HomeFragmentViewModel_HiltModules {
  /**
   * The private constructors keep these holders from being instantiated; Dagger only reads their
   * annotated methods.
   */
  private HomeFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeFragmentViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
