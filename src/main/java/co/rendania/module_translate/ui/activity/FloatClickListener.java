/*
 * One click listener class serves six actions of the translation float window. Each instance keeps
 * the owning TranslateFloatActivity and a selector, and onClick passes both the activity and the
 * clicked view to the static handler that the selector picks.
 */
package co.rendania.module_translate.ui.activity;

import android.view.View;

public final class FloatClickListener implements View.OnClickListener {
    public final int type;
    public final TranslateFloatActivity activity;

    public FloatClickListener(TranslateFloatActivity translateFloatActivity, int type) {
        this.type = type;
        this.activity = translateFloatActivity;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 4 map to fixed handlers, and 5 or any other unlisted value falls through to
        // toggleFloatView.
        switch (type) {
            case 0:
                TranslateFloatActivity.hideNoSoundTip(activity, view);
                return;
            case 1:
                TranslateFloatActivity.onTopFontSizeClick(activity, view);
                return;
            case 2:
                TranslateFloatActivity.onSubtitleDisplayClick(activity, view);
                return;
            case 3:
                TranslateFloatActivity.closeFloatView(activity, view);
                return;
            case 4:
                TranslateFloatActivity.reopenActivity(activity, view);
                return;
            default:
                TranslateFloatActivity.toggleFloatView(activity, view);
                return;
        }
    }
}
