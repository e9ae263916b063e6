/*
 * Stand-in for ViewfinderView (com.github.jenly1314:viewfinderview), the scan overlay that the
 * served zxing-lite layout and the app's scan binding name; that artifact isn't served. zxing-lite
 * only finds it by id, so it is a plain View here: the camera preview shows through it.
 */
package com.king.view.viewfinderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
