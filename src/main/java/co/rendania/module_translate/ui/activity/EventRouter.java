/*
 * A FlutterBoost EventListener that forwards each event name and argument map to the listener
 * handler of one of two activities, picked by type.
 */
package co.rendania.module_translate.ui.activity;

import com.idlefish.flutterboost.EventListener;
import com.rendania.upup.comm.base.BaseActivity;

import java.util.Map;

public final class EventRouter implements EventListener {
    public final int type;
    public final BaseActivity activity;

    public EventRouter(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public final void onEvent(String str, Map map) {
        // Type 0 expects an AudioConvertActivity, and any other value expects a
        // TranslateLingcastActivity, so a wrong activity fails at the cast.
        switch (type) {
            case 0:
                AudioConvertActivity$listener$2.onFlutterEvent((AudioConvertActivity) activity, str, map);
                return;
            default:
                TranslateLingcastActivity$listener$2.onFlutterEvent((TranslateLingcastActivity) activity, str, map);
                return;
        }
    }
}
