/*
 * Runnable that holds two objects and an index and, when run, passes all three to one of two
 * static callbacks chosen by kind: kind 0 goes to the aggregate-future callback, and every other
 * value goes to the in-completion-order callback.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableList;

/**
 * Runnable that forwards to an AggregateFuture or Futures callback, selected by kind.
 */
public final class  FutureRunnable implements Runnable{

    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Passed unchanged as the last argument to whichever callback runs.
     */
    public final int index;

    public FutureRunnable(int index, int kind, Object o1, Object o2) {
        this.kind = kind;
        this.first = o1;
        this.second = o2;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AggregateFuture.b((AggregateFuture) this.first, (ListenableFuture) this.second, this.index);
                return;
            default:
                Futures.a((Futures.InCompletionOrderState) this.first, (ImmutableList) this.second, this.index);
        }
    }
}
