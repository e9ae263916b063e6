/*
 * Hilt entry point installed in FragmentComponent; its inject method lets that component fill the
 * injected fields of a HomeNewPageFlutterFragment.
 */
package com.rendania.module_home.ui.flutter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeNewPageFlutterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeNewPageFlutterFragment_GeneratedInjector {
  void injectHomeNewPageFlutterFragment(HomeNewPageFlutterFragment homeNewPageFlutterFragment);
}
