/*
 * A TabLayout that rejects tab selection while canSelectTab is false or while DebounceClickHandler
 * reports that it is debounced.
 */
package com.rendania.upup.comm.widget

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.utils.DebounceClickHandler

class InterceptTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    var canSelectTab = true

    override fun selectTab(tab: Tab?) {
        // A rejected selection is only logged, so the current tab stays selected.
        if (!DebounceClickHandler.isDebounced() && canSelectTab) {
            super.selectTab(tab)
        } else {
            logD("DebounceClickHandler.isDebounced")
        }
    }

}
