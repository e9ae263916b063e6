/*
 * A click listener for TranslateInteractionActivity that stores the activity and a selector, and
 * sends each click with its view to the language-choice or play handler that the selector chooses.
 */
package co.rendania.module_translate.ui.activity;

import android.view.View;

public final class InteractionClickListener implements View.OnClickListener {
    public final int type;
    public final TranslateInteractionActivity activity;

    public InteractionClickListener(TranslateInteractionActivity translateInteractionActivity, int type) {
        this.type = type;
        this.activity = translateInteractionActivity;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 picks the other-language handler, type 1 picks the self-language handler, and
        // every other value picks onPlayClick.
        switch (type) {
            case 0:
                TranslateInteractionActivity.onOtherLanguageClick(activity, view);
                return;
            case 1:
                TranslateInteractionActivity.onSelfLanguageClick(activity, view);
                return;
            default:
                TranslateInteractionActivity.onPlayClick(activity, view);
                return;
        }
    }
}
