/*
 * Slides a view in from its bottom edge and back out by animating translationY between 0 (shown)
 * and the view's height (hidden). The first show, hide or toggle call sets up height tracking.
 * showIf and toggle both pass their work on to show or hide.
 */
package com.rendania.upup.comm.utils

import android.view.View

class BottomSlideController(
    private val view: View,
) {
    private var isInitialized = false
    private var currentHeight = 0

    private fun initialize() {
        if (isInitialized) return
        isInitialized = true
        // The height is read in a posted runnable because it is 0 before layout. The view then
        // starts parked one full height down.
        view.post {
            currentHeight = view.height
            view.translationY = currentHeight.toFloat()
        }
        // Keeps the hide offset in step with later size changes.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            currentHeight = view.height
        }
    }

    fun show(
        duration: Long = 200,
        onEnd: (() -> Unit)? = null
    ) {
        if (!isInitialized) initialize()
        view.animate()
            .translationY(0f)
            .setDuration(duration)
            .withEndAction { onEnd?.invoke() }
            .start()
    }

    fun hide(
        duration: Long = 200,
        onEnd: (() -> Unit)? = null
    ) {
        if (!isInitialized) initialize()
        view.animate()
            .translationY(currentHeight.toFloat())
            .setDuration(duration)
            .withEndAction { onEnd?.invoke() }
            .start()
    }

    fun showIf(condition: Boolean, duration: Long = 200, onEnd: (() -> Unit)? = null) {
        if (condition) show(duration, onEnd) else hide(duration, onEnd)
    }

    fun toggle(
        duration: Long = 200,
        onEnd: (() -> Unit)? = null
    ) {
        if (!isInitialized) initialize()
        // Only an exact 0 counts as shown, so a view that is partly slid in or out is shown. For
        // example, at height 300 a view resting at 300 slides up.
        if (view.translationY == 0f) hide(duration, onEnd) else show(duration, onEnd)
    }
}
