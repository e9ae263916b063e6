/*
 * Adapts the autolink library's item callback to a plain string callback.
 */
package com.rendania.upup.comm.dialog

import io.github.armcha.autolink.AutoLinkItem

class ConfirmCancelLinkClickedListener(
    private val linkClicked:(String)->Unit
):(AutoLinkItem)->Unit{
    override fun invoke(autoLink: AutoLinkItem) {
        // Only the item's originalText is forwarded. The rest of the item is dropped.
        linkClicked.invoke(autoLink.originalText)
    }

}
