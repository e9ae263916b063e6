/*
 * Routes one shared OnCheckedChangeListener type to four static checked-change handlers, choosing
 * the handler by the selector fixed at construction.
 */
package co.rendania.example;

import android.widget.CompoundButton;

import com.rendania.upup.comm.ui.CommControlActivity;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selector 0 goes to TranslateExampleActivity, 1 and 2 go to two CommControlActivity handlers,
     * and any other value, negatives included, falls to the default handler.
     */
    public final int selector;

    public CheckedChangeDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.selector) {
            case 0:
                TranslateExampleActivity.onOpusToggled(compoundButton, isChecked);
                return;
            case 1:
                CommControlActivity.onSwitchChecked(compoundButton, isChecked);
                return;
            case 2:
                CommControlActivity.onToggleChecked(compoundButton, isChecked);
                return;
            default:
                CommControlActivity.onOptionChecked(compoundButton, isChecked);
                return;
        }
    }
}
