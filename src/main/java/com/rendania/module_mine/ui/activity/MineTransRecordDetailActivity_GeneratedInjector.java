/*
 * Entry point installed in ActivityComponent; the transaction-record-detail activity's injection
 * base casts its component to it and passes the activity in.
 */
package com.rendania.module_mine.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = MineTransRecordDetailActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface MineTransRecordDetailActivity_GeneratedInjector {
   void injectMineTransRecordDetailActivity(MineTransRecordDetailActivity activity);
}
