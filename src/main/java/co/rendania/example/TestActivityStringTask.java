/*
 * Runnable that carries an activity and a string to one of two TmkEngineTestActivity handlers:
 * selector 0 calls showMissingSampleTip, and any other value calls appendLogMessage.
 */
package co.rendania.example;

public final class TestActivityStringTask implements Runnable {
    public final int selector;
    public final TmkEngineTestActivity activity;
    /**
     * Passed unchanged to the handler; run does no null check, so a null text reaches the handler
     * as is.
     */
    public final String text;

    public TestActivityStringTask(TmkEngineTestActivity tmkEngineTestActivity, String str, int selector) {
        this.selector = selector;
        this.activity = tmkEngineTestActivity;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                TmkEngineTestActivity.showMissingSampleTip(activity, text);
                return;
            default:
                TmkEngineTestActivity.appendLogMessage(activity, text);
                return;
        }
    }
}
