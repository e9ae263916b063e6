package com.rendania.module_mine.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component so it can inject MineAccountDeleteFragment's fields.
 */
@OriginatingElement(
   topLevelClass = MineAccountDeleteFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface MineAccountDeleteFragment_GeneratedInjector {
   void injectMineAccountDeleteFragment(MineAccountDeleteFragment fragment);
}
