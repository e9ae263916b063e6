/*
 * Supplies MineTransRecordViewModel instances to Dagger through the Factory interface. The view
 * model has no constructor arguments, so get only calls newInstance, and create returns a single
 * shared factory.
 */
package com.rendania.module_mine.ui.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MineTransRecordViewModel_Factory implements Factory<MineTransRecordViewModel> {
  @Override
  public MineTransRecordViewModel get() {
    return newInstance();
  }

  public static MineTransRecordViewModel_Factory create() {
    // The same factory object is returned each time; it is built when InstanceHolder is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static MineTransRecordViewModel newInstance() {
    return new MineTransRecordViewModel();
  }

  public static final class InstanceHolder {
    private static final MineTransRecordViewModel_Factory INSTANCE = new MineTransRecordViewModel_Factory();

    private InstanceHolder() {}
  }
}
