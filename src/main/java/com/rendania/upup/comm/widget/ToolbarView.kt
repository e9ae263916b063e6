/*
 * Custom toolbar that inflates a title-bar layout into itself, reads its XML attributes into
 * fields, applies them to the back icon, title, right text and right icon, and forwards clicks on
 * those to replaceable lambdas. Construction order matters: attributes are read first so that
 * initView can apply them, and initEvent runs last because it uses the lateinit views that
 * initView assigns. The click listeners call the lambda fields at click time, so handlers set
 * after construction take effect. All three listeners are throttled through the shared
 * ViewClickDelay.lastClickTime.
 */
package com.rendania.upup.comm.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.rendania.upup.base.ktx.ViewClickDelay
import com.rendania.upup.base.ktx.getSp2px
import com.rendania.upup.comm.R

class ToolbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Handlers default to no-op lambdas, so a click before any setter is called does nothing.
     */
    private var functionIconClick: () -> Unit = { }

    //标题栏文字点击
    private var functionTextClick: () -> Unit = { }

    //返回图标点击
    private var backIconClick: () -> Unit = { }
    private var titleTextColor: Int = 0
    private var rightTextColor: Int = 0
    private var rightIcon: Int = 0
    private var enableBgColor: Boolean = false
    private var enableShadow: Boolean = false
    private var rightIconVisible = false
    private var rightFunctionTextVisible = false
    private var shadowDp: Float = 0f
    private var backIcon: Int = 0


    private var titleText: String = ""
    private var rightText: String = ""
    /**
     * Reads the same attribute as rightTextColor, but with Color.BLACK as its default; initView
     * applies this value after rightTextColor, so this one is what shows.
     */
    private var rightFuncTextColor = Color.BLACK
    private var rightFuncTextSize = 14f
    private var rightFuncTextStyle: Int? = Typeface.NORMAL

    private lateinit var rootView: ConstraintLayout

    private lateinit var titleTextView: TextView

    private lateinit var rightFunctionTextView: TextView

    private lateinit var rightIconImageView: ImageView

    private lateinit var backImageView: ImageView

    init {
        // With this as the root, the layout is attached to the toolbar and the toolbar itself is
        // returned, so the lookups in initView search the inflated children; this local shadows
        // the rootView field.
        val rootView = LayoutInflater.from(context).inflate(R.layout.comm_include_title_bar, this)
        // Without attrs, every field keeps its initial value from its declaration.
        if (attrs != null) {
            //1.处理属性值
            initAttrs(attrs)
        }
        // 2.找到相应的视图
        initView(rootView)
        // 3.注册点击事件
        initEvent()
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // 1.获取属性的值
        val mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarView)
        titleTextColor = mTypeArray.getColor(
            R.styleable.ToolbarView_toolbar_titleTextColor,
            ContextCompat.getColor(context, R.color.black)
        )
        rightTextColor =
            mTypeArray.getColor(
                R.styleable.ToolbarView_toolbar_rightFuncTextColor,
                ContextCompat.getColor(context, R.color.black)
            )
        // getDimension converts the attribute's unit to pixels; the 5f default is already in
        // pixels.
        shadowDp = mTypeArray.getDimension(R.styleable.ToolbarView_toolbar_shadowDy, 5f)
        backIcon =
            mTypeArray.getResourceId(R.styleable.ToolbarView_toolbar_backIcon, R.mipmap.tools_nav_icon_back_black_def)
        rightIcon =
            mTypeArray.getResourceId(R.styleable.ToolbarView_toolbar_rightFuncIcon, R.mipmap.tools_nav_icon_question)

        enableBgColor = mTypeArray.getBoolean(R.styleable.ToolbarView_toolbar_enableBgColor, false)
        enableShadow = mTypeArray.getBoolean(R.styleable.ToolbarView_toolbar_enableShadow, false)
        rightIconVisible = mTypeArray.getBoolean(R.styleable.ToolbarView_toolbar_rightIconVisible, false)
        rightFunctionTextVisible = mTypeArray.getBoolean(R.styleable.ToolbarView_toolbar_rightFuncTextVisible, false)

        titleText = mTypeArray.getString(R.styleable.ToolbarView_toolbar_titleText) ?: ""
        rightText = mTypeArray.getString(R.styleable.ToolbarView_toolbar_rightFuncText) ?: ""
        rightFuncTextColor = mTypeArray.getColor(R.styleable.ToolbarView_toolbar_rightFuncTextColor, Color.BLACK)
        rightFuncTextSize = mTypeArray.getDimension(R.styleable.ToolbarView_toolbar_rightFuncTextSize, getSp2px(14f).toFloat())
        rightFuncTextStyle = mTypeArray.getInt(R.styleable.ToolbarView_toolbar_rightFuncTextStyle, Typeface.NORMAL)
        // 2.回收
        mTypeArray.recycle()
    }

    private fun initEvent() {
        //标题栏右侧文字点击
        rightFunctionTextView.setOnSingleClickListener {
            functionTextClick()
        }
        //右侧icon点击
        rightIconImageView.setOnSingleClickListener {
            functionIconClick()
        }
        backImageView.setOnSingleClickListener {
            backIconClick()
        }

    }

    // 防重复点击：距上次点击超过 time 毫秒才响应，Checkable 视图不受限制
    private fun View.setOnSingleClickListener(time: Long = 500L, onClick: () -> Unit) {
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Example with the 500 ms default: last click at 1000 ms and a new one at 1400 gives
            // 400, which is not over 500, so it is ignored and lastClickTime stays at 1000; a
            // click at 1600 gives 600, so it fires and records 1600. The timestamp is shared, so a
            // click on one of the three views also blocks the other two for that window.
            if (currentTimeMillis - ViewClickDelay.lastClickTime > time || this is Checkable) {
                ViewClickDelay.lastClickTime = currentTimeMillis
                onClick()
            }
        }
    }


    private fun initView(titleView: View) {
        titleTextView = titleView.findViewById(R.id.vTitleTv)
        rightFunctionTextView = titleView.findViewById(R.id.vTitleRightTv)
        rightIconImageView = titleView.findViewById(R.id.vTitleRightIcon)
        backImageView = titleView.findViewById(R.id.vBackIv)
        // The rootView field is the inner vTitleLayout, not the toolbar itself; background and
        // shadow below are applied to it.
        rootView = titleView.findViewById(R.id.vTitleLayout)

        titleTextView.setTextColor(titleTextColor)
        rightFunctionTextView.setTextColor(rightTextColor)
        rightFunctionTextView.text = rightText
        titleTextView.text = titleText
        rightIconImageView.setImageResource(rightIcon)
        // GONE, rather than INVISIBLE, so the hidden view takes no space in the constraint layout.
        rightIconImageView.visibility = if (rightIconVisible) VISIBLE else GONE
        rightFunctionTextView.visibility = if (rightFunctionTextVisible) VISIBLE else GONE

        rightFunctionTextView.setTextColor(rightFuncTextColor)
        rightFunctionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightFuncTextSize)
        rightFunctionTextView.setTypeface(null,rightFuncTextStyle?:Typeface.BOLD)

        // Copies the toolbar's own background, such as one set with android:background in XML,
        // onto the inner layout.
        if (enableBgColor) rootView.background = background
        if (enableShadow) {
            // Z is elevation plus translationZ, so a shadowDp of 5 px lifts the layout to Z 10 px.
            rootView.translationZ = shadowDp
            rootView.elevation = shadowDp
        }
    }

    /**
     * Overrides the title read from XML; the later of the two calls wins.
     */
    fun changeTitleText(text: String) {
        titleTextView.text = text
    }

    fun changeRightText(text: String) {
        rightFunctionTextView.text = text
    }

    fun changeRightIconVisible(visible: Boolean) {
        // isVisible = false sets GONE, matching how initView hides it.
        rightIconImageView.isVisible = visible
    }

    fun changeRightTextVisible(visible: Boolean) {
        rightFunctionTextView.isVisible = visible
    }

    /**
     * 功能图标点击
     * @param action Function0<Unit>
     */
    fun setOnFunctionIconClick(action: () -> Unit) {
        // Replaces any earlier handler; each target keeps only one lambda.
        this.functionIconClick = action
    }

    fun setOnFunctionTextClick(action: () -> Unit) {
        this.functionTextClick = action
    }

    /**
     * 返回图标点击
     * @param action Function0<Unit>
     */
    fun setOnBackClick(action: () -> Unit) {
        this.backIconClick = action
    }
}
