/*
 * Adapts one dialog and an action index into a click listener, so several buttons can share this
 * class and each reach its own dialog handler. The index is fixed at construction and read on
 * every click, and the clicked view is passed to the handler unchanged.
 */
package home;

import android.view.View;

import com.rendania.module_home.ui.dialog.SelectAiModelDialog;

/**
 * Forwards clicks to the dialog handler selected by the action index.
 */
public final class AiModelDialogClickListener implements View.OnClickListener {
    public final int action;
    public final SelectAiModelDialog dialog;

    public AiModelDialogClickListener(SelectAiModelDialog selectAiModelDialog, int i) {
        this.action = i;
        this.dialog = selectAiModelDialog;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 2 map to the Deepseek, Babel and confirm handlers; any other index, such as
        // 3 or -1, goes to onCloseClick.
        switch (this.action) {
            case 0: {
                SelectAiModelDialog.onDeepseekClick(this.dialog, view);
                break;
            }
            case 1: {
                SelectAiModelDialog.onBabelClick(this.dialog, view);
                break;
            }
            case 2: {
                SelectAiModelDialog.onConfirmClick(this.dialog, view);
                break;
            }
            default: {
                SelectAiModelDialog.onCloseClick(this.dialog, view);
                break;
            }
        }
    }
}
