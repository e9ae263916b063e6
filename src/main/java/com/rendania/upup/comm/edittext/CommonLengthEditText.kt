/*
 * A FrameLayout holding an edit field and a counter label that shows "current/max", where the
 * field's input is capped by a LengthFilter. init() inflates the binding first, and initData()
 * then installs the filter and a text watcher that refreshes the counter after every edit.
 * setMaxLength swaps the filter and redraws the counter, so the label and the cap always use the
 * same mMaxLength.
 */
package com.rendania.upup.comm.edittext

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout

import com.rendania.upup.comm.R
import com.rendania.upup.comm.databinding.CommLengthEditTextBinding

class CommonLengthEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mBinding: CommLengthEditTextBinding

    /**
     * Default limit; initData() builds the first filter and counter label from it before any
     * setMaxLength call.
     */
    private var mMaxLength = 30

    /**
     * 实现该回调开发者自己处理内容
     */
    private var mAfterTextChangedListener: ((text: Editable?) -> Unit)? = null

    init {
        init()
    }

    private fun init() {
        // Passing this with attach set to true makes the inflated layout this view's child; it
        // must run before initData(), which reads mBinding.
        mBinding = CommLengthEditTextBinding.inflate(LayoutInflater.from(context), this, true)
        initData()
    }

    private fun initData() {
        mBinding.tvCounter.text = "0/$mMaxLength"
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mMaxLength))
        mBinding.etContent.filters = filters
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0.
                updateCounter(s?.length ?: 0)
                mAfterTextChangedListener?.invoke(s)
            }
        })
    }

    fun setHintText(text: String) {
        mBinding.etContent.hint = text
    }

    /**
     * Reapplies the filter and refreshes the counter label with the current length and the new limit.
     */
    fun setMaxLength(maxLength: Int) {
        mMaxLength = maxLength
        // Replaces the whole filter array, so any filter added through getEditText() is dropped;
        // LengthFilter only limits new input and leaves text already in the field as it is.
        mBinding.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mMaxLength))
        updateCounter(mBinding.etContent.text.length)
    }

    private fun updateCounter(length: Int) {
        mBinding.tvCounter.text = "$length/$mMaxLength"
        // Red only on an exact match: with a limit of 30, a length of 30 shows red and 29 shows
        // grey.
        if (length == mMaxLength) {
            mBinding.tvCounter.setTextColor(resources.getColor(R.color.comm_text_red))
        } else {
            mBinding.tvCounter.setTextColor(resources.getColor(R.color.comm_text_grey))
        }
    }

    fun getEditText(): EditText {
        return mBinding.etContent
    }

    fun getText(): String {
        return mBinding.etContent.text.toString()
    }

}
