package com.rendania.upup.comm.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the activity component. injectCommWebActivity fills the activity's
 * injected fields.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CommWebActivity.class
)
public interface CommWebActivity_GeneratedInjector {
  void injectCommWebActivity(CommWebActivity commWebActivity);
}
