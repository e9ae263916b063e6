/*
 * Registers MineTransRecordDetailViewModel with Hilt in two parts. KeyModule, installed in the
 * activity-retained component, adds the class to the key set of view models Hilt may create.
 * BindsModule, installed in the view model component, maps the same class to the instance so it
 * can be looked up as a plain ViewModel. Both entries use the same lazy class key, so a change to
 * one must be matched in the other.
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
    topLevelClass = MineTransRecordDetailViewModel.class
)
public final class MineTransRecordDetailViewModel_HiltModules {
  /**
   * The private constructor means this class only serves to group the two modules.
   */
  private MineTransRecordDetailViewModel_HiltModules() {}

  /**
   * Registers the view model's class in the Hilt view model key set.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MineTransRecordDetailViewModel.class)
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
    @LazyClassKey(MineTransRecordDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MineTransRecordDetailViewModel vm);
  }
}
