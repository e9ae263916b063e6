/*
 * Binds a dialog and an action index into one click listener type, routing each click to that
 * dialog's confirm, cancel or exit handler along with the clicked view. The index never changes
 * after construction.
 */
package mine;

import android.view.View;

import com.rendania.module_mine.ui.dialog.UserImprovementDialog;

/**
 * Forwards clicks to the dialog handler selected by the action index.
 */
public final class UserImprovementClickListener implements View.OnClickListener {
    public final int action;
    public final UserImprovementDialog dialog;

    public UserImprovementClickListener(UserImprovementDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 confirms and 1 cancels; every other value, for example 2 or -1, reaches
        // onExitClick.
        switch (action) {
            case 0: {
                UserImprovementDialog.onConfirmClick(dialog, view);
                break;
            }
            case 1: {
                UserImprovementDialog.onCancelClick(dialog, view);
                break;
            }
            default: {
                UserImprovementDialog.onExitClick(dialog, view);
                break;
            }
        }
    }
}
