/*
 * Forwards every lifecycle event of the observed owner, unchanged, to SoftInput.a along with the
 * owner.
 */
package com.drake.softinput;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class a_2 implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        SoftInput.a(lifecycleOwner, event);
    }
}
