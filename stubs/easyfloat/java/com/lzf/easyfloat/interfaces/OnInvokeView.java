/* Stand-in for EasyFloat's inflation callback (see ../EasyFloat.java). */
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    /** Gets the float's root view, with the layout inflated into it. */
    void invoke(View view);
}
