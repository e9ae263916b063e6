/*
 * A text view that works as a countdown button. startCountDown launches a main-scope coroutine
 * that hands countDownCoroutines the configured time, calling onCountDown on each tick and
 * onCountDownFinish on completion. While counting, the view shows a formatted time in
 * countDownColor and is disabled. When it finishes, it restores the idle text and color and
 * enables itself again. Styling is read from XML attributes, and only when attrs is non-null.
 */
package com.rendania.module_login.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.rendania.module_login.R
import com.rendania.upup.base.utils.countDownCoroutines
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CountDownView(context: Context, attrs: AttributeSet?): AppCompatTextView(context, attrs) {

    private var countDownTime: Int = 0

    /**
     * This private property shadows the inherited text property, so the view's own text has to be
     * read with getText().
     */
    private var text: String = ""

    private var changeColor = false

    private var initialColor: Int = context.getColor(R.color.color_0A85FF)

    private var countDownColor: Int = context.getColor(R.color.color_8C8C8C)

    private var countDownJob: Job? = null

    /**
     * Without attrs, no text or color is applied to the view, and countDownTime stays 0.
     */
    init {
        if(attrs != null) {
            initAttrs(attrs)
            initSelf()
        }
    }

    private fun initAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.LoginCountDownView
        ).apply {
            // If the attribute is absent, the countdown runs 60 units.
            countDownTime = getInt(R.styleable.LoginCountDownView_login_countDownTime, 60)
            // Falls back to the text the view already holds.
            text = getString(R.styleable.LoginCountDownView_login_initialText) ?: getText().toString()
            initialColor = getColor(R.styleable.LoginCountDownView_login_initialTextColor, context.getColor(R.color.color_0A85FF))
            countDownColor = getColor(R.styleable.LoginCountDownView_login_countDownTextColor, context.getColor(R.color.color_8C8C8C))
        }.recycle()
    }

    private fun initSelf() {
        setText(text)
        setTextColor(initialColor)
    }

    internal fun onCountDown(countDownTime: Int) {
        val countDownString = String.format(context.getString(R.string.login_input_verify_code_time_unit), countDownTime)
        setText(countDownString)
        if (!changeColor) {
            setTextColor(countDownColor)
        } else {
            changeColor = true
        }
        // Disabled so that taps are ignored while counting.
        setEnabled(false)
    }

    internal fun onCountDownFinish() {
        setText(text)
        setTextColor(initialColor)
        setEnabled(true)
        // Resets the flag so the next countdown starts from the same state.
        changeColor = false
    }

    /**
     * Each call creates a fresh MainScope, so ticks run on the main thread and can touch the view.
     */
    private fun timerJob() = MainScope().launch {
        countDownCoroutines(
            countDownTime, this,
            onTick = { time ->
                onCountDown(time)
            }, onComplete = {
                onCountDownFinish()
            })
    }

    fun clear() {
        countDownJob?.cancel()
    }

    fun startCountDown() {
        // Overwrites the stored job, so clear cancels only the most recently started one.
        countDownJob = timerJob()
        countDownJob?.start()
    }

}
