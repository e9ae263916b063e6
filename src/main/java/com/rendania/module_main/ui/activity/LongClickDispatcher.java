/*
 * Routes long clicks by the mode fixed at construction: 0 goes to MainTabActivity.handleLongClick,
 * any other value to X5WebView.handleLongClick, and that handler's result says whether the click
 * was consumed.
 */
package com.rendania.module_main.ui.activity;

import android.view.View;

import com.rendania.upup.comm.webview.X5WebView;

public final class LongClickDispatcher implements View.OnLongClickListener {
    public final int mode;

    public LongClickDispatcher(int n) {
        this.mode = n;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0: {
                return MainTabActivity.handleLongClick(view);
            }
            default: {
                return X5WebView.handleLongClick(view);
            }
        }
    }
}
