/*
 * Runnable that runs one of three static TmkEngineTestActivity steps on the stored activity,
 * chosen by selector: 0 runs showInvalidEngineFormat, 1 runs refreshHostSpinner, and any other
 * value runs showNoSampleFilesTip.
 */
package co.rendania.example;

public final class TmkEngineTestActivityTask implements Runnable {
    public final int selector;
    public final TmkEngineTestActivity activity;

    public TmkEngineTestActivityTask(TmkEngineTestActivity tmkEngineTestActivity, int selector) {
        this.selector = selector;
        this.activity = tmkEngineTestActivity;
    }

    @Override
    public final void run() {
        // Each handler runs on the thread that calls run, so this class gives no thread guarantee
        // of its own.
        switch (this.selector) {
            case 0:
                TmkEngineTestActivity.showInvalidEngineFormat(activity);
                return;
            case 1:
                TmkEngineTestActivity.refreshHostSpinner(activity);
                return;
            default:
                TmkEngineTestActivity.showNoSampleFilesTip(activity);
                return;
        }
    }
}
