/*
 * Declares a Hilt entry point in the activity component through which dependencies are injected
 * into a LoginRegisterActivity instance during its Hilt setup.
 */
package com.rendania.module_login.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LoginRegisterActivity.class
)
public interface LoginRegisterActivity_GeneratedInjector {
  void injectLoginRegisterActivity(LoginRegisterActivity loginRegisterActivity);
}
