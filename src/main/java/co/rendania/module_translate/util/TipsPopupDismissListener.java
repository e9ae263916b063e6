/*
 * Forwards a PopupWindow dismiss callback to the static TipsPopupWindowUtil.onTipsDismiss handler
 * and holds no state of its own.
 */
package co.rendania.module_translate.util;

import android.widget.PopupWindow;

/**
 * description：弹窗监听
 */
public final class TipsPopupDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public final void onDismiss() {
        TipsPopupWindowUtil.onTipsDismiss();
    }
}
