/*
 * Entry point installed in ActivityComponent through which a MineSettingActivity instance is
 * injected; its single method takes the activity to fill.
 */
package com.rendania.module_mine.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = MineSettingActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface MineSettingActivity_GeneratedInjector {
   void injectMineSettingActivity(MineSettingActivity activity);
}
