/*
 * Hilt entry point installed in the activity component; its one method performs member injection
 * on a MainTabActivity, filling its injected fields from that component's bindings.
 */
package com.rendania.module_main.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainTabActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainTabActivity_GeneratedInjector {
  void injectMainTabActivity(MainTabActivity mainTabActivity);
}
