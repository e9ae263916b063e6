package com.adjust.sdk;

public final class r implements Runnable {

    // selects which action runs
    public final int a;

    public final ActivityHandler b;

    public final AdjustEvent c;

    public final OnPurchaseVerificationFinishedListener d;

    public r( ActivityHandler activityHandler, AdjustEvent adjustEvent, OnPurchaseVerificationFinishedListener callback, int kind ) {
        a = kind;
        b = activityHandler;
        c = adjustEvent;
        d = callback;
    }

    @Override
    public final void run() {
        switch ( a ) {

            case 0: {
                ActivityHandler.S( b, c, d );
                return;
            }

            default: {
                ActivityHandler.Y( b, c, d );
                return;
            }
        }
    }

}
