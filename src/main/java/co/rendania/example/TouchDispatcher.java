/*
 * Touch listener that forwards the view and event to SpeechMsgListView.handleTouch for selector 0,
 * or to BaseCameraScan.a for any other value, with target cast to the matching type.
 */
package co.rendania.example;

import android.view.MotionEvent;
import android.view.View;

import com.king.camera.scan.BaseCameraScan;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int selector;
    public final Object target;

    public TouchDispatcher(Object obj, int selector) {
        this.selector = selector;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.selector) {
            case 0:
                // The handler's boolean goes back to the view unchanged; a target of the wrong
                // type throws ClassCastException on the first touch.
                return SpeechMsgListView.handleTouch((SpeechMsgListView) target, view, motionEvent);
            default:
                return BaseCameraScan.a((BaseCameraScan) target, view, motionEvent);
        }
    }
}
