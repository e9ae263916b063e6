/*
 * A single click listener class that routes clicks for three screens, translate, mine and common
 * control, to their static handlers. Unlike the other listeners, it holds no owner: each handler
 * receives only the clicked view, so any context must come from that view.
 */
package co.rendania.module_translate.ui.fragment;

import android.view.View;

import com.rendania.module_mine.ui.fragment.MineFragment;
import com.rendania.upup.comm.ui.CommControlActivity;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;

    public FragmentClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 5 map to fixed handlers, and 6 or any other unlisted value falls through to
        // CommControlActivity.onConfirmClick.
        switch (type) {
            case 0:
                TranslateFragment.onTranslateItemClick(view);
                return;
            case 1:
                TranslateFragment.onSettingItemClick(view);
                return;
            case 2:
                MineFragment.onProfileClick(view);
                return;
            case 3:
                MineFragment.onSettingsClick(view);
                return;
            case 4:
                MineFragment.onFeedbackClick(view);
                return;
            case 5:
                CommControlActivity.onBackClick(view);
                return;
            default:
                CommControlActivity.onConfirmClick(view);
                return;
        }
    }
}
