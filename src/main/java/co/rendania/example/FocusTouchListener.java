/*
 * Touch listener that forwards each event, together with the stored callback and extra object, to
 * one of two handlers chosen by selector.
 */
package co.rendania.example;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lzf.easyfloat.utils.InputMethodUtils;

public final class FocusTouchListener implements View.OnTouchListener {
    public final int selector;
    public final KeyEvent.Callback callback;
    public final Object extra;

    public FocusTouchListener(KeyEvent.Callback callback, Object obj, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.extra = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Selector 0 needs callback to be a TmkEngineTestActivity and extra a ListView, while any
        // other value needs an EditText and a String; the handler's boolean is returned as is, and
        // true marks the touch as consumed.
        switch (this.selector) {
            case 0:
                ListView listView = (ListView) this.extra;
                return TmkEngineTestActivity.handleListTouch((TmkEngineTestActivity) callback, listView, view, motionEvent);
            default:
                return InputMethodUtils.a((EditText) callback, (String) this.extra, view, motionEvent);
        }
    }
}
