/*
 * Registers HomeFragmentNewUserViewModel with Hilt's view model lookup. BindsModule puts the view
 * model into a map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * set of strings. The two literals must stay identical for the key to match.
 */
package com.rendania.module_home.ui.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeFragmentNewUserViewModel_HiltModules {
  private HomeFragmentNewUserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.rendania.module_home.ui.vm.HomeFragmentNewUserViewModel")
    public abstract ViewModel binds(HomeFragmentNewUserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.rendania.module_home.ui.vm.HomeFragmentNewUserViewModel";
    }
  }
}
