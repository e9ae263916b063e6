/*
 * Click listener bound to a StateLayout that routes each click to one of two static handlers on
 * that layout: id 0 goes to onPrimaryClick and every other id, not only 1, goes to
 * onSecondaryClick, both receiving the layout and the clicked view.
 */
package app.widget;

import android.view.View;

import com.rendania.upup.base.widget.StateLayout;

public final class StateLayoutClickListener implements View.OnClickListener {

    // Selects which StateLayout click handler this listener forwards to
    public final int id;
    public final StateLayout layout;

    public StateLayoutClickListener(StateLayout stateLayout, int id) {
        this.id = id;
        this.layout = stateLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                StateLayout.onPrimaryClick(this.layout, view);
                return;
            default:
                StateLayout.onSecondaryClick(this.layout, view);
                return;
        }
    }
}
