/*
 * Declares a Hilt entry point in the activity component that the component uses to inject
 * dependencies into a LoginActivityEmail instance when the activity is created.
 */
package com.rendania.module_login.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LoginActivityEmail.class
)
public interface LoginActivityEmail_GeneratedInjector {
  void injectLoginActivityEmail(LoginActivityEmail loginActivityEmailEmail);
}
