package com.rendania.upup.base.ktx

import android.app.Activity
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import com.airbnb.lottie.LottieAnimationView

/** The time of the last accepted click; shared by every debounced click in the app. */
object ViewClickDelay {
    var lastClickTime: Long = 0L

    /** Clicks closer than this to the last accepted one are dropped. */
    const val SPACE_TIME: Long = 500L
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.isGone(): Boolean = visibility == View.GONE

/** Brings the view's parent in front of its siblings. */
fun View.bringParentToFront() {
    (parent as? View)?.bringToFront()
}

/**
 * Runs [onClick] unless another debounced click was accepted less than [time] ms ago;
 * a Checkable view always passes.
 */
fun View.clickDelay(time: Long = ViewClickDelay.SPACE_TIME, onClick: (View) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - ViewClickDelay.lastClickTime > time || this is Checkable) {
            ViewClickDelay.lastClickTime = currentTimeMillis
            onClick(it)
        }
    }
}

/** [clickDelay] with the default interval. */
fun View.setOnSingleClickListener(onClick: (View) -> Unit) = clickDelay(onClick = onClick)

/**
 * Keeps the view's own bottom padding plus the navigation bar's height, so content edge to edge
 * under [activity]'s bars stays above the navigation bar.
 */
fun View.applyBottomNavPadding(activity: Activity) {
    val initialBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.updatePadding(bottom = initialBottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        insets
    }
    if (ViewCompat.isAttachedToWindow(this)) ViewCompat.requestApplyInsets(this)
    else activity.window?.decorView?.let { ViewCompat.requestApplyInsets(it) }
}

/** Scrolls a multi-line TextView so that its last line shows. */
fun TextView.scrollToBottom() {
    post {
        val textLayout = layout ?: return@post
        val offset = textLayout.getLineTop(lineCount) - (height - compoundPaddingTop - compoundPaddingBottom)
        scrollTo(0, if (offset > 0) offset else 0)
    }
}

/** Sets the text size and the exact line height, both in sp. */
fun TextView.setLineHeightExact(textSizeSp: Float, lineHeightSp: Float) {
    textSize = textSizeSp
    TextViewCompat.setLineHeight(this, lineHeightSp.sp2px().toInt())
}

/** Loads the Lottie animation [assetName] from the assets and plays it from its start. */
fun LottieAnimationView.restartWithAsset(assetName: String) {
    cancelAnimation()
    setAnimation(assetName)
    progress = 0f
    playAnimation()
}
