/*
 * Stand-in for ShadowLayout (com.github.lihangleo2:ShadowLayout), which no registry reachable here
 * serves. The app uses it as a FrameLayout in its layouts and adds views to it; none of the app's
 * R classes lists its hl_* attributes, so it takes none and draws the background it is given
 * (so its shadow margin, shadowLimit, is 0).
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

    /** The width of the shadow around the content: this stand-in draws none. */
    public float getShadowLimit() {
        return 0f;
    }
}
