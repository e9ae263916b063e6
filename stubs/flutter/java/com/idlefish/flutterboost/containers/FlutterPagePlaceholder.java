/*
 * Part of the flutter_boost stand-in (see com.idlefish.flutterboost.FlutterBoost): what a Flutter page
 * shows here, as no engine renders it: a plain placeholder naming the page and its arguments.
 */
package com.idlefish.flutterboost.containers;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

final class FlutterPagePlaceholder {
    static final String EXTRA_URL = "url";

    static final String EXTRA_URL_PARAMS = "url_param";

    private FlutterPagePlaceholder() {
    }

    /**
     * Takes the place of rendering: it shows only the page name and the arguments map's string
     * form, or {} when there are none.
     */
    static View create(Context context, String page, Map<?, ?> arguments) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.rgb(0xEC, 0xEF, 0xF1));
        layout.addView(text(context, "Flutter page: " + page, 20));
        layout.addView(text(context, "arguments: " + (arguments == null ? "{}" : arguments), 14));
        return layout;
    }

    private static TextView text(Context context, String text, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.rgb(0x26, 0x32, 0x38));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
