package com.rendania.upup.comm.edittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input field of the code and account dialogs. Text changes reach the one listener set with
 * [setOnXTextChangeListener], either as an [OnXTextChangeListener] or as an onTextChanged lambda.
 */
class XEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Callbacks of a text change; each one does nothing unless overridden. */
    interface OnXTextChangeListener {
        fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        fun afterTextChanged(s: Editable?) {}
    }

    private var xTextChangeListener: OnXTextChangeListener? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                xTextChangeListener?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                xTextChangeListener?.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
                xTextChangeListener?.afterTextChanged(s)
            }
        })
    }

    fun setOnXTextChangeListener(listener: OnXTextChangeListener?) {
        xTextChangeListener = listener
    }

    /** Sets [onTextChanged] as the listener's onTextChanged; it gets the whole new text. */
    fun setOnXTextChangeListener(onTextChanged: (s: CharSequence, start: Int, before: Int, count: Int) -> Unit) {
        setOnXTextChangeListener(object : OnXTextChangeListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTextChanged(s ?: "", start, before, count)
            }
        })
    }

    /** The text as typed. */
    fun callText(): String = text?.toString() ?: ""

    /** The text without leading and trailing blanks. */
    fun getTextTrimmed(): String = callText().trim()

    /** [getTextTrimmed] as the property some callers read. */
    val textTrimmed: String
        @JvmName("textTrimmedValue") get() = getTextTrimmed()
}
