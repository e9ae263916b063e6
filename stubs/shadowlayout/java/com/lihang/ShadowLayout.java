/*
 * Stand-in for ShadowLayout (com.github.lihangleo2:ShadowLayout), which no registry reachable here
 * serves. The app uses it as a FrameLayout in its layouts and adds views to it; none of the app's
 * R classes lists its hl_* attributes, so it takes none and draws the background it is given.
 */
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
