/*
 * Builds a language switch bar by inflating a layout with a source label, a target label, a swap
 * icon and two fold icons into this ConstraintLayout. Styled XML attributes supply the starting
 * colors, texts and swap icon, and the public setters replace colors and texts afterwards. Taps on
 * the two labels and the swap icon go to optional callbacks that the owner registers. The init
 * block's order matters, because the lateinit views exist only once initView has bound them.
 */
package com.rendania.upup.comm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.rendania.upup.base.ktx.invisible
import com.rendania.upup.base.ktx.setOnSingleClickListener
import com.rendania.upup.comm.R

class LanguageChangeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * When no attributes are given, the colors and icon stay 0 and initView still applies them; a
     * color int of 0 is fully transparent, and a background resource of 0 clears the background.
     */
    private var targetTextColor = 0
    private var sourceTextColor = 0
    private var icon = 0
    private lateinit var targetLanguageTextView: TextView
    private lateinit var sourceLanguageTextView: TextView
    private lateinit var foldSourceImageView: ImageView
    private lateinit var foldTargetImageView: ImageView

    private lateinit var changeIconImageView: ImageView
    private var targetText = ""
    private var sourceText = ""

    /**
     * Attributes must fill the fields before initView binds the views and pushes those fields onto
     * them, and initEvent needs the views already bound.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.comm_language_change_view, this)
        attrs?.let {
            initAttrs(it)
        }
        initView(view)
        initEvent()
    }

    private fun initAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LanguageChangeView)

        targetTextColor = typedArray.getInt(
            R.styleable.LanguageChangeView_targetTextColor,
            ContextCompat.getColor(context, R.color.black)
        )

        sourceTextColor = typedArray.getInt(
            R.styleable.LanguageChangeView_sourceTextColor,
            ContextCompat.getColor(context, R.color.black)
        )

        icon = typedArray.getResourceId(
            R.styleable.LanguageChangeView_changeIcon, R.drawable.trantext_nav_icon_exchange
        )

        targetText = typedArray.getString(R.styleable.LanguageChangeView_targetText) ?: ""

        sourceText = typedArray.getString(R.styleable.LanguageChangeView_sourceText) ?: ""

        // Recycling returns the TypedArray to the framework, so every read from it has to happen
        // before this call.
        typedArray.recycle()
    }

    private fun initEvent() {
        targetLanguageTextView.setOnSingleClickListener {
            targetLanguageChange?.invoke()
        }
        sourceLanguageTextView.setOnSingleClickListener {
            sourceLanguageChange?.invoke()
        }
        changeIconImageView.setOnSingleClickListener {
            iconLanguageChange?.invoke()
        }
    }

    private fun initView(view: View) {
        targetLanguageTextView = view.findViewById(R.id.tv_target_lang)
        sourceLanguageTextView = view.findViewById(R.id.tv_source_lang)
        changeIconImageView = view.findViewById(R.id.iv_change_lang)
        foldSourceImageView = view.findViewById(R.id.iv_fold_source)
        foldTargetImageView = view.findViewById(R.id.iv_fold_target)

        targetLanguageTextView.setTextColor(targetTextColor)
        sourceLanguageTextView.setTextColor(sourceTextColor)
        sourceLanguageTextView.text = sourceText
        targetLanguageTextView.text = targetText
        // The icon is applied as the view's background, not as its image source.
        changeIconImageView.setBackgroundResource(icon)
    }

    /**
     * No method in this class makes the fold icons visible again.
     */
    fun hideFoldIcon() {
        foldTargetImageView.invisible()
        foldSourceImageView.invisible()
    }

    /**
     * Stays null until the setter runs, so a tap before then does nothing because of the safe call
     * in initEvent.
     */
    private var targetLanguageChange: (() -> Unit)? = null

    fun setOnTargetLanguageChange(action: () -> Unit) {
        targetLanguageChange = action
    }

    private var sourceLanguageChange: (() -> Unit)? = null

    fun setOnSourceLanguageChange(action: () -> Unit) {
        sourceLanguageChange = action
    }

    private var iconLanguageChange: (() -> Unit)? = null

    fun setOnIconLanguageChange(action: () -> Unit) {
        iconLanguageChange = action
    }

    /**
     * Overrides the color that came from XML, and each later call replaces the previous one.
     */
    fun setSourceLanguageTextColor(@ColorInt color: Int) {
        sourceLanguageTextView.setTextColor(color)
    }

    fun setTargetLanguageTextColor(@ColorInt color: Int) {
        targetLanguageTextView.setTextColor(color)
    }

    /**
     * Replaces the text that came from XML or from an earlier call.
     */
    fun setSourceLanguageText(text: String) {
        sourceLanguageTextView.text = text
    }

    fun setTargetLanguageText(text: String) {
        targetLanguageTextView.text = text
    }

}
