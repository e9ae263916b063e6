/*
 * A Hilt entry point installed in the activity component. Hilt_TranslateLingcastActivity.inject
 * casts the generated component to this interface and calls the method below, once per activity.
 */
package co.rendania.module_translate.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = TranslateLingcastActivity.class
)
public interface TranslateLingcastActivity_GeneratedInjector {
  void injectTranslateLingcastActivity(TranslateLingcastActivity translateLingcastActivity);
}
