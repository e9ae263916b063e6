package com.rendania.upup.base.mvvm.vm;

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
    topLevelClass = EmptyViewModel.class
)
public final class EmptyViewModel_HiltModules {
  private EmptyViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value carries no meaning; only the entry's key marks EmptyViewModel as a Hilt view
     * model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EmptyViewModel.class)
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
     * Puts EmptyViewModel in the view model map under a lazy class key, so it is created on
     * request.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EmptyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EmptyViewModel vm);
  }
}
