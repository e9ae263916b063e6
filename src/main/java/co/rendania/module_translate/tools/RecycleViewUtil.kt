package co.rendania.module_translate.tools

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolling of the subtitle lists to their newest row.
 */
object RecycleViewUtil {

    /** Shows the last row. */
    fun scrollToBottom(rv: RecyclerView) {
        val count = rv.adapter?.itemCount ?: 0
        if (count > 0) rv.scrollToPosition(count - 1)
    }

    /** Shows the last row down to its end, also when it is taller than the list. */
    fun scrollToBottomLast(rv: RecyclerView) {
        scrollToBottom(rv)
        rv.post { rv.scrollBy(0, rv.computeVerticalScrollRange()) }
    }
}
