/*
 * A deferred action on an ActivityHandler: the kind code picks which static method receives the
 * handler and the stored flag.
 */
package com.adjust.sdk;

public final class o implements IRunActivityHandler {

    // selects which action runs
    public final int a;
    public final boolean b;

    public o( boolean flag, int kind ) {
        a = kind;
        b = flag;
    }

    @Override
    public final void run( ActivityHandler activityHandler ) {
        switch ( a ) {

            case 0: {
                ActivityHandler.L( activityHandler, b );
                return;
            }

            // Every kind other than 0 lands here.
            default: {
                AdjustInstance.a( activityHandler, b );
                return;
            }
        }
    }

}
