/*
 * A Runnable bound to an ActivityHandler, a flag and a string; kind 0 and every other kind call
 * different ActivityHandler static methods with the same three arguments.
 */
package com.adjust.sdk;

public final class q implements Runnable {

    // selects which action runs
    public final int a;

    public final ActivityHandler b;

    public final boolean c;

    public final String d;

    public q( ActivityHandler activityHandler, boolean flag, String value, int kind ) {
        a = kind;
        b = activityHandler;
        c = flag;
        d = value;
    }

    @Override
    public final void run() {
        switch ( a ) {

            case 0: {
                ActivityHandler.s( b, c, d );
                return;
            }

            default: {
                ActivityHandler.M( b, c, d );
                return;
            }
        }
    }

}
