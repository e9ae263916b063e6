/*
 * Supplies MineTransRecordDetailViewModel instances to Dagger through the Factory interface. The
 * view model takes no constructor arguments, so get only delegates to newInstance, and create
 * hands out one shared factory held in a nested holder class.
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
public final class MineTransRecordDetailViewModel_Factory implements Factory<MineTransRecordDetailViewModel> {
  @Override
  public MineTransRecordDetailViewModel get() {
    return newInstance();
  }

  public static MineTransRecordDetailViewModel_Factory create() {
    // Every call returns the same factory object, which is built the first time InstanceHolder is
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static MineTransRecordDetailViewModel newInstance() {
    return new MineTransRecordDetailViewModel();
  }

  public static final class InstanceHolder {
    private static final MineTransRecordDetailViewModel_Factory INSTANCE = new MineTransRecordDetailViewModel_Factory();

    private InstanceHolder() {}
  }
}
