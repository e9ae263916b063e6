/*
 * A Runnable bound to one EditText; the kind code chooses which of three static methods in
 * different classes receives it, with 0 and 1 explicit and every other value taking the last
 * branch.
 */
package com.drake.softinput;

import android.widget.EditText;

import com.google.android.material.datepicker.DateSelector;
import com.lzf.easyfloat.utils.InputMethodUtils;

public final class c_2 implements Runnable {

    // selects which action runs
    public final int a;
    public final EditText b;

    public c_2( EditText editText, int kind ) {
        a = kind;
        b = editText;
    }

    @Override
    public final void run() {
        switch ( a ) {

            case 0: {
                SoftInputUtilsKt.a( b );
                return;
            }

            case 1: {
                DateSelector.a( b );
                return;
            }

            default: {
                InputMethodUtils.b( b );
                return;
            }
        }
    }

}
