/*
 * Runnable that starts one of five TranslateExampleActivity routines on the stored activity,
 * chosen by the selector fixed at construction.
 */
package co.rendania.example;

public final class TranslateActivityTask implements Runnable {
    public final int selector;
    public final TranslateExampleActivity activity;

    public TranslateActivityTask(TranslateExampleActivity translateExampleActivity, int selector) {
        this.selector = selector;
        this.activity = translateExampleActivity;
    }

    @Override
    public final void run() {
        // Selectors 0 to 3 map to runAllTasks, runAsr, runAsrFile and runAsrT1; any other value,
        // negatives included, runs runVadFile.
        switch (this.selector) {
            case 0:
                TranslateExampleActivity.runAllTasks(activity);
                return;
            case 1:
                TranslateExampleActivity.runAsr(activity);
                return;
            case 2:
                TranslateExampleActivity.runAsrFile(activity);
                return;
            case 3:
                TranslateExampleActivity.runAsrT1(activity);
                return;
            default:
                TranslateExampleActivity.runVadFile(activity);
                return;
        }
    }
}
