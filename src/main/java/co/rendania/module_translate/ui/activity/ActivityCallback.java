/*
 * Bridges two callback interfaces to static handlers on an activity. As an EasyFloat OnInvokeView,
 * it forwards the inflated float view to the handler that the type selects. As an
 * ActivityResultCallback, it forwards the result to the float activity's projection handler.
 */
package co.rendania.module_translate.ui.activity;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.rendania.upup.comm.base.BaseActivity;

public final class ActivityCallback implements OnInvokeView, ActivityResultCallback {
    public final int type;
    public final BaseActivity activity;

    public ActivityCallback(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public void invoke(View view) {
        // Type 0 casts the activity to TranslateFloatActivity, and every other value casts it to
        // TranslateLingcastActivity, so a mismatched activity and type throw ClassCastException.
        switch (type) {
            case 0:
                TranslateFloatActivity.onFloatViewInflated((TranslateFloatActivity) activity, view);
                return;
            default:
                TranslateLingcastActivity.onFloatViewInflated((TranslateLingcastActivity) activity, view);
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // The type is not consulted here, and both casts are unconditional, so a non-float
        // activity or a non-ActivityResult object throws ClassCastException.
        TranslateFloatActivity.onProjectionResult((TranslateFloatActivity) activity, (ActivityResult) obj);
    }
}
