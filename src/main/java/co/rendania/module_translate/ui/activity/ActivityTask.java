/*
 * A Runnable that keeps an activity and an integer selector, and when run calls the one static
 * task method on that activity that the selector chooses.
 */
package co.rendania.module_translate.ui.activity;

import com.rendania.upup.comm.base.BaseActivity;

public final class ActivityTask implements Runnable {
    public final int type;
    public final BaseActivity activity;

    public ActivityTask(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        // Types 0 to 3 go to TranslateFloatActivity handlers, and any other value, negative
        // included, goes to TranslateInteractionActivity.onInitViewPost. The activity must be of
        // the matching class, or run throws ClassCastException.
        switch (type) {
            case 0:
                TranslateFloatActivity.runDelayedTask((TranslateFloatActivity) activity);
                return;
            case 1:
                TranslateFloatActivity.runPendingTask((TranslateFloatActivity) activity);
                return;
            case 2:
                TranslateFloatActivity.runScheduledTask((TranslateFloatActivity) activity);
                return;
            case 3:
                TranslateFloatActivity.runQueuedTask((TranslateFloatActivity) activity);
                return;
            default:
                TranslateInteractionActivity.onInitViewPost((TranslateInteractionActivity) activity);
                return;
        }
    }
}
