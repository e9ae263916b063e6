package com.rendania.upup.comm.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Subtitle list that keeps following new lines: [isScrollToBottom] stays true until the user drags
 * the list away from its end, and turns true again once the list is back at its end.
 */
class AutoScrollRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** True while a finger is on the list. */
    var isTouched = false
        private set

    /** True while new lines should scroll the list to its end. */
    var isScrollToBottom = true
        private set

    /** True from a drag until the list comes to rest, so a fling still counts as the user's. */
    private var isUserScrolling = false

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_DRAGGING) isUserScrolling = true
                else if (newState == SCROLL_STATE_IDLE) isUserScrolling = false
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only the user's own scrolling detaches the list; scrolling done by code doesn't.
                if (isTouched || isUserScrolling) {
                    isScrollToBottom = !canScrollVertically(1)
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> isTouched = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isTouched = false
        }
        return super.onTouchEvent(e)
    }
}
