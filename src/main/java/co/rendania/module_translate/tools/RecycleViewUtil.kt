package co.rendania.module_translate.tools

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolling helpers for the translate lists.
 */
object RecycleViewUtil {

    /** Shows the last row. */
    fun scrollToBottom(rv: RecyclerView) {
        val count = rv.adapter?.itemCount ?: 0
        if (count > 0) rv.scrollToPosition(count - 1)
    }

    /** Shows the end of the last row, also when that row is taller than the list. */
    fun scrollToBottomLast(rv: RecyclerView) {
        scrollToBottom(rv)
        rv.post { rv.scrollBy(0, rv.computeVerticalScrollRange()) }
    }
}
