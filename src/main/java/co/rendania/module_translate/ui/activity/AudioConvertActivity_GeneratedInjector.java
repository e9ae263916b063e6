package co.rendania.module_translate.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the activity component. injectAudioConvertActivity fills the activity's
 * injected fields.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AudioConvertActivity.class
)
public interface AudioConvertActivity_GeneratedInjector {
  void injectAudioConvertActivity(AudioConvertActivity audioConvertActivity);
}
