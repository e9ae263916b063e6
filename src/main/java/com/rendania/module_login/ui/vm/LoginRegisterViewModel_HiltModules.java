/*
 * Registers LoginRegisterViewModel with Hilt in two modules. KeyModule contributes the class key
 * to the boolean key set in the activity-retained component, which marks the class as a Hilt view
 * model. BindsModule maps that key to the injected view model in the view model component.
 */
package com.rendania.module_login.ui.vm;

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
    topLevelClass = LoginRegisterViewModel.class
)
public final class LoginRegisterViewModel_HiltModules {
  /**
   * Private constructor, so this container of nested modules cannot be created from outside.
   */
  private LoginRegisterViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LoginRegisterViewModel.class)
    public static boolean provide() {
      // The boolean is a placeholder entry; only the class key matters.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LoginRegisterViewModel.class)
    public abstract ViewModel binds(LoginRegisterViewModel vm);
  }
}
