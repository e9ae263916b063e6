/*
 * A Hilt entry point installed in the fragment component. TranslateFragment's injection code casts
 * the component to this interface and calls the method below to fill the fragment's injected
 * members.
 */
package co.rendania.module_translate.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TranslateFragment.class
)
public interface TranslateFragment_GeneratedInjector {
  void injectTranslateFragment(TranslateFragment translateFragment);
}
