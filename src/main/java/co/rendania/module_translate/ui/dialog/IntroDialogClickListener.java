/*
 * A click listener for TranslateIntroDialog that keeps the dialog and a selector, and sends each
 * click to either the close handler or the confirm handler.
 */
package co.rendania.module_translate.ui.dialog;

import android.view.View;

public final class IntroDialogClickListener implements View.OnClickListener {
    public final int type;
    public final TranslateIntroDialog dialog;

    public IntroDialogClickListener(TranslateIntroDialog translateIntroDialog, int type) {
        this.type = type;
        this.dialog = translateIntroDialog;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 closes, and every other value confirms.
        switch (type) {
            case 0:
                TranslateIntroDialog.onCloseClick(dialog, view);
                return;
            default:
                TranslateIntroDialog.onConfirmClick(dialog, view);
                return;
        }
    }
}
