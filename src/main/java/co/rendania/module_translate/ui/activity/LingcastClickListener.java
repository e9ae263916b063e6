/*
 * A click listener for the TranslateLingcastActivity float view that routes each click, with the
 * activity and view, to either the close handler or the reopen handler.
 */
package co.rendania.module_translate.ui.activity;

import android.view.View;

public final class LingcastClickListener implements View.OnClickListener {
    public final int type;
    public final TranslateLingcastActivity activity;

    public LingcastClickListener(TranslateLingcastActivity translateLingcastActivity, int type) {
        this.type = type;
        this.activity = translateLingcastActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only type 0 closes the float, and any other value reopens.
        switch (type) {
            case 0:
                TranslateLingcastActivity.onCloseFloatClick(activity, view);
                return;
            default:
                TranslateLingcastActivity.onReopenClick(activity, view);
                return;
        }
    }
}
