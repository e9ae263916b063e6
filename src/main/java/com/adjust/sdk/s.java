/*
 * A Runnable holding one Context and a kind code; kind 0, kind 1 and every other kind each pass
 * that Context to a static method in a different class.
 */
package com.adjust.sdk;

import android.content.Context;

import com.therouter.TheRouter;
import com.therouter.router.RouteMapKt;

public final class s implements Runnable {

    // selects which action runs
    public final int a;
    public final Context b;

    public s( Context context, int kind ) {
        a = kind;
        b = context;
    }

    @Override
    public final void run() {
        switch ( a ) {

            case 0: {
                AdjustInstance.c( b );
                return;
            }

            case 1: {
                TheRouter.a( b );
                return;
            }

            default: {
                RouteMapKt.b( b );
                return;
            }
        }
    }
}
