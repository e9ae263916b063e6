/*
 * Base class for activities that hides the soft keyboard when a touch lands outside the focused
 * EditText, wires the shared toolbar views, and turns the view model's state LiveData into a
 * loading dialog. Once initStateObserve has registered processStateView, a LOADING state shows a
 * CustomDialog holding a PAG animation and any other state dismisses it. The dialog and its view
 * binder live in two fields that are built lazily and cleared together. getResources switches
 * AutoSize density adaptation on or off by device and orientation, and isPad offers a size-based
 * tablet check.
 */
package com.rendania.upup.comm.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.IBinder
import android.os.Looper
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lihang.ShadowLayout
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.ktx.observeLiveData
import com.rendania.upup.base.mvvm.v.BaseFrameActivity
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.base.utils.AndroidBugFixUtils
import com.rendania.upup.base.utils.StateLayoutData
import com.rendania.upup.base.utils.StateLayoutEnum
import com.rendania.upup.base.utils.isChromeBook
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.R
import me.jessyan.autosize.AutoSizeCompat
import org.libpag.PAGFile
import org.libpag.PAGView
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 项目中所有 Activity 的基类
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseFrameActivity<VB, VM>() {

    //返回按钮
    var mBackIv: ImageView? = null

    //右边操作按钮
    var mRightIv: ImageView? = null

    //标题
    var mTitleTv: TextView? = null

    //标题右侧
    var mTitleRightTv: TextView? = null

    /**
     * 加载中的弹窗
     */
    private var customDialog: CustomDialog? = null
    /**
     * Built only while null and reset together with customDialog on dismiss, so the next loading
     * state gets a new binder and dialog.
     */
    private var customView: OnBindView<CustomDialog>? = null



    /**
     * 当前窗口触摸事件，点击输入框以外的区域时隐藏键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so a drag that starts inside the EditText and moves out
        // keeps the keyboard; the event is passed on to super in every case.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) { //处理键盘隐藏逻辑
                // v is non-null here because isShouldHideKeyboard returns true only for an
                // EditText.
                hideKeyboard(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 键盘隐藏
     */
    private fun hideKeyboard(token: IBinder?) {
        // A null token leaves the keyboard as it is.
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 校验触摸控件
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            // Example: an EditText at window position (40, 200) sized 600x120 spans x 40..640 and
            // y 200..320, so a tap at (700, 250) returns true and hides the keyboard, while a tap
            // exactly on an edge also counts as outside.
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            // 保留点击EditText的事件
            return event.x <= left || event.x >= right || event.y <= top || event.y >= bottom
        }
        // Focus on any other view, or no focus at all, never hides the keyboard.
        return false
    }

    override fun initStateObserve() {
        initStateViewObserve()
    }

     /**
      * Every emitted StateLayoutData is routed to processStateView.
      */
     private fun initStateViewObserve() {
         //请求接口状态额观察
         observeLiveData(mViewModel.stateViewLD, this::processStateView)
     }

    override fun initToolBar() {

        // Lookups return null when the layout has no such id; the back icon gets its click
        // listener before it is stored in mBackIv.
        findViewById<ImageView>(R.id.vBackIv)?.setOnClickListener { onBackPressed() }
        mTitleTv = findViewById(R.id.vTitleTv)
        mTitleRightTv = findViewById(R.id.vTitleRightTv)
        mBackIv = findViewById(R.id.vBackIv)
        mRightIv = findViewById(R.id.vTitleRightIcon)

    }

    /**
     * Open so subclasses can handle states differently; here every state other than LOADING closes
     * the loading dialog.
     */
    open fun processStateView(state: StateLayoutData) {
        when (state.state) {
            StateLayoutEnum.LOADING -> {
                showProgressDialog(state.maskColor)
            }
            else -> {
                dismissProgressDialog()
            }
        }
    }

    /**
     * 隐藏加载条，防止空指针
     */
    private fun dismissProgressDialog() {
        logD("隐藏加载中的弹窗")
        // On success both fields are cleared even when no dialog existed; if dismiss throws, the
        // error is logged and the fields keep their values.
        try {
            if (customDialog != null) {
                customDialog?.dismiss()
            }
            customView = null
            customDialog = null
        } catch (e: Exception) {
            logE("弹窗消失异常！$e")
        }
    }

    /**
     * 显示加载条
     */
    private fun showProgressDialog(bgColor: Int = 0){
        logD("显示加载中的弹窗")
        // While a dialog is held, a repeated LOADING reuses it and calls show again; bgColor only
        // takes effect when the dialog is first built, so a later mask color is ignored until
        // after a dismiss.
        if (customView == null) {
            val view = R.layout.comm_dialog_progress_center
            customView = object : OnBindView<CustomDialog>(view) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    // The PAGView is created on each bind from the application context, loaded
                    // from assets and added into the layout's ShadowLayout.
                    val pagView = PAGView(BaseApp.context())
                    pagView.layoutParams =
                        RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                    pagView.composition = PAGFile.Load(
                        BaseApp.context().assets,
                        "ani_loading_full.pag"
                    )
                    pagView.repeatCount = 0
                    pagView.play()
                    v.findViewById<ShadowLayout>(R.id.v_shadow_layout)
                        .addView(pagView)
                }
            }
        }
        if (customDialog == null) {
            customDialog = CustomDialog.build()
            customDialog!!.setMaskColor(bgColor)
            // Not cancelable, so the dialog closes through dismissProgressDialog rather than by
            // user action.
            customDialog!!.setCancelable(false)
            customDialog!!.setEnterAnimDuration(100L)
            customDialog!!.setExitAnimDuration(100L)
            customDialog!!.setCustomView(customView)
        }
        // A failure to show is printed and swallowed; the fields stay set, so a later dismiss
        // still runs.
        try {
            customDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Soft-input leak cleanup runs before super.onDestroy.
        AndroidBugFixUtils().fixSoftInputLeaks(this)
        super.onDestroy()
    }

    /**
     * Runs on every resource lookup; only calls on the main looper change density, other threads
     * get the resources untouched. ChromeBooks and landscape cancel AutoSize adaptation, portrait
     * applies it globally.
     */
    override fun getResources(): Resources {
        val res: Resources = super.getResources()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            var isPad = isChromeBook()
            if (isPad) {
                AutoSizeCompat.cancelAdapt(res)
            } else {
                val isVertical = res.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                if (isVertical) {
                    //竖屏
                    AutoSizeCompat.autoConvertDensityOfGlobal(res)
                } else {
                    //横屏
                    AutoSizeCompat.cancelAdapt(res)
                }
            }
        }
        return res
    }

    /**
     * Tablet if the screen-size class is LARGE or above, or the diagonal is at least 7 inches.
     * Example: 1080x2340 px at 420 dpi on both axes gives 2.57 by 5.57 inches, a diagonal of about
     * 6.14, so only the size class decides.
     */
    open fun isPad(context: Context): Boolean {
        //粗略判断
        val isPad = context.resources.configuration
            .screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE

        // 屏幕英寸
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val dm = DisplayMetrics()
        display.getMetrics(dm)
        val x = (dm.widthPixels / dm.xdpi).toDouble().pow(2.0)
        val y = (dm.heightPixels / dm.ydpi).toDouble().pow(2.0)
        // Screen size
        val screenInches = sqrt(x + y)

        // 大于7尺寸则为Pad
        if (isPad || screenInches >= 7.0) {
            return true
        }
        return false
    }
}
