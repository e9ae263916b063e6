/*
 * Registers MineTransRecordViewModel with Hilt in two parts. KeyModule, installed in the
 * activity-retained component, marks the class as a view model Hilt may create. BindsModule,
 * installed in the view model component, maps the same class to the instance as a plain ViewModel.
 * Both use the same lazy class key, so the two entries must stay matched.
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
    topLevelClass = MineTransRecordViewModel.class
)
public final class MineTransRecordViewModel_HiltModules {
  /**
   * The private constructor means this class only serves to group the two modules.
   */
  private MineTransRecordViewModel_HiltModules() {}

  /**
   * Registers the view model's class in the Hilt view model key set.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MineTransRecordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds the view model into the Hilt view model map.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(MineTransRecordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MineTransRecordViewModel vm);
  }
}
