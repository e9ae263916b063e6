/*
 * A Runnable bound to an ActivityHandler and two strings; the kind code picks one of two
 * ActivityHandler static methods, each passed both strings in stored order and then the handler.
 */
package com.adjust.sdk;

public final class p implements Runnable {

    // selects which action runs
    public final int a;

    public final ActivityHandler b;

    public final String c;

    public final String d;

    public p( ActivityHandler activityHandler, String first, String second, int kind ) {
        a = kind;
        b = activityHandler;
        c = first;
        d = second;
    }

    @Override
    public final void run() {
        switch ( a ) {

            case 0: {
                ActivityHandler.W( c, d, b );
                return;
            }

            default: {
                ActivityHandler.G( c, d, b );
                return;
            }
        }
    }

}
