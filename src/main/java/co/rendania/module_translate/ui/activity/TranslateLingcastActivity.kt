/*
 * Hosts a Flutter live-translation page in a FlutterBoost cached-engine fragment, plus a native
 * floating window that lists original and translated sentences. Flutter sends events on the
 * "eventToLingCastNative" channel, which open or close the floating window, change its font and
 * layout settings, or report that duration has run out. JniUtils delivers matching lists of source
 * and translated texts, which are paired into TranslateItem rows and passed to both adapters. The
 * floating-window view fields stay null until showFloatView inflates and binds the layout.
 * onDestroy unregisters both listeners and dismisses the window.
 */
package co.rendania.module_translate.ui.activity

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import co.rendania.module_translate.tools.RecycleViewUtil
import co.rendania.module_translate.ui.adapter.LingcastTranslateFloatAdapter
import co.rendania.module_translate.ui.decoration.FloatItemDecoration
import co.rendania.module_translate.ui.vm.AudioConvertViewModel
import co.rendania.module_translate.util.JniUtils
import co.rendania.module_translate.widget.FloatButtonWidget
import com.google.android.material.divider.MaterialDivider
import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.EventListener
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.rendania.module_translate.R
import com.rendania.module_translate.databinding.ActivityLingcastTranslateBinding
import com.rendania.upup.base.ktx.applyBottomNavPadding
import com.rendania.upup.base.ktx.dp2px
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.base.utils.EventBusRegister
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.startActivityByRoute
import com.rendania.upup.base.utils.startSubscriptionRecommendPage
import com.rendania.upup.comm.bean.FontSize
import com.rendania.upup.comm.databinding.CommDialogNewStyleBinding
import com.rendania.upup.comm.flutter_boost.data.LoadingEvent
import com.rendania.upup.comm.flutter_boost.data.TranslateItem
import com.rendania.upup.comm.flutter_boost.fragment.LingcastFragment
import com.rendania.upup.comm.utils.DeviceHelper
import com.rendania.upup.comm.utils.isMember
import com.rendania.upup.comm.widget.AutoScrollRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.min

/**
 * Description: 领动版本页面
 */
@AndroidEntryPoint
@EventBusRegister
class TranslateLingcastActivity : Hilt_TranslateLingcastActivity<ActivityLingcastTranslateBinding, AudioConvertViewModel>() {

    override val mViewModel: AudioConvertViewModel by viewModels()

    val TAG: String = "TranslateLingcastActivity"
    /**
     * Both adapters receive the same TranslateItem list; the Type argument is the only difference
     * between them.
     */
    private val originAdapter: LingcastTranslateFloatAdapter by lazy { LingcastTranslateFloatAdapter(LingcastTranslateFloatAdapter.Type.ORIGIN) }
    private val translateAdapter: LingcastTranslateFloatAdapter by lazy { LingcastTranslateFloatAdapter(LingcastTranslateFloatAdapter.Type.TRANSLATE) }
    /**
     * Set from the Flutter "font" value: 0, 1 and 2 map to Small, Default and Large, and any other
     * number falls back to Default.
     */
    private var fontIndex = 0
    /**
     * Only "showTranslate" hides the source list and divider; every other value, including the
     * initial "showAll", shows both lists.
     */
    private var showType = "showAll"
    /**
     * These view references stay null until bindFloatView runs, so every use goes through ?. and
     * does nothing before the floating window has been shown.
     */
    private var groupNormal: Group? = null
    private var groupNoDuration: Group? = null
    private var rvFloatTarget: AutoScrollRecyclerView? = null
    private var rvFloatSource: AutoScrollRecyclerView? = null
    private var divider: MaterialDivider? = null

    /**
     * Each entry's value, not its key, is passed as the method name, with the whole map as params.
     * For example, args {"m":"updateLiveTransSettings","font":1} runs the settings branch once and
     * logs 1 in the else branch. A null map or a null value throws NullPointerException.
     */
    private val listener: EventListener by lazy {
        EventListener { key, args ->
            logD("Flutter EventListener: $key, $args", TAG)
            if (key == "eventToLingCastNative") {
                for ((eventKey, value) in args!!) {
                    logD("eventToLingcastNative event: $eventKey, $value", TAG)
                    dealFlutterEvent(value!!, args)
                }
            }
        }
    }

    /**
     * Kept so onDestroy can unregister the listener from FlutterBoost.
     */
    private var remover: ListenerRemover ?= null

    override fun ActivityLingcastTranslateBinding.initView() {
        // Keeps the screen awake while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        root.applyBottomNavPadding(this@TranslateLingcastActivity)
        // Registered as disabled, so it does not intercept back presses and default back handling
        // still applies.
        onBackPressedDispatcher.addCallback(this@TranslateLingcastActivity, false) {
        }
        // The device connection state is read once, here, and passed to Flutter as isConnectP1;
        // later changes are not pushed through this parameter.
        val fragment = FlutterBoostFragment.CachedEngineFragmentBuilder(LingcastFragment::class.java)
            .url("ling_cast_trans_page")
            .urlParams(mapOf("isConnectP1" to DeviceHelper.isDeviceConnected()))
            .build<FlutterBoostFragment>()
        // Lets the fragment be added even if the activity state has already been saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.main, fragment, "LingcastFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Runs from showFloatView's setLayout callback, so each newly created floating window rebinds
     * the fields and adapters to its own views.
     */
    private fun bindFloatView(view: View) {
        val btnClose = view.findViewById<ImageView>(R.id.btn_close)
        val btnTextShow = view.findViewById<ImageView>(R.id.btn_text_show)
        val btnChangeView = view.findViewById<FloatButtonWidget>(R.id.fbw_button)
        val btnTextSize = view.findViewById<ImageView>(R.id.btn_text_size)
        val clMain = view.findViewById<ConstraintLayout>(R.id.cl_main)
        val clTipsMain = view.findViewById<ConstraintLayout>(R.id.cl_tips_main)
        divider = view.findViewById<MaterialDivider>(R.id.divider)
        // 时长不足提示
        groupNoDuration = view.findViewById<Group>(R.id.group_no_duration)
        groupNormal = view.findViewById<Group>(R.id.group_normal)
        rvFloatTarget = view.findViewById<AutoScrollRecyclerView>(R.id.rv_target)
        rvFloatSource = view.findViewById<AutoScrollRecyclerView>(R.id.rv_source)
        rvFloatTarget?.adapter =  translateAdapter
        rvFloatSource?.adapter = originAdapter
        btnTextShow.gone()
        btnTextSize.gone()

        rvFloatTarget?.addItemDecoration(FloatItemDecoration(SmartUtil.dp2px(8f)))
        rvFloatSource?.addItemDecoration(FloatItemDecoration(SmartUtil.dp2px(8f)))
        rvFloatTarget?.let { RecycleViewUtil.scrollToBottom(it) }
        rvFloatSource?.let { RecycleViewUtil.scrollToBottom(it) }
        // This is the same LayoutParams instance the scale listener mutates, so sizes accumulate
        // across drags; the cast throws if cl_main's parent is not a FrameLayout.
        val params = clMain.layoutParams as FrameLayout.LayoutParams
        btnClose.setOnClickListener {
            EasyFloat.dismiss(TAG, false)
            JniUtils.updatePiPStatus(false)
        }
        // Tapping the tips area starts this activity again, bringing the app back from the
        // floating window.
        clTipsMain.setOnClickListener {
            startActivity(Intent(this, TranslateLingcastActivity::class.java))
        }
        // Width grows by dx and is kept between 270dp and 90% of the screen width. For example, on
        // a 1080px-wide screen the maximum is 972, so 960 + 30 becomes 972. Because the maximum is
        // applied last, it wins if 90% of the screen is below 270dp. Height works the same way
        // with a 124dp floor.
        btnChangeView.setOnScaledListener { dx, dy, event ->
            val maxWidth = (Resources.getSystem().displayMetrics.widthPixels * 0.9).toInt()
            val maxHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
            params.width = Math.max(params.width + dx.toInt(), 270f.dp2px)
            if (params.width > maxWidth) {
                params.width = maxWidth
            }
            params.height = Math.max(params.height + dy.toInt(), 124f.dp2px)
            if (params.height > maxHeight) {
                params.height = maxHeight
            }
            // Applies the clamped size to the floating window with the matching tag.
            EasyFloat.updateFloatSize(TAG, params.width, params.height)
        }
    }

    override fun initRequestData() {

    }

    override fun initListener() {
        // Registration forces creation of the lazy listener.
        remover = FlutterBoost.instance().addEventListener("eventToLingCastNative", listener)
        // This callback is cleared in onDestroy, so JNI messages stop reaching a destroyed
        // activity.
        JniUtils.setOnMessageReceivedListener { origins, translates ->
            dealFfiTextsData(origins, translates)
        }
    }

    override fun initObserve() {

    }

    /**
     * Texts are paired by index up to the shorter list. With 3 origins and 2 translations, 2 items
     * are made and the third origin is dropped. If either list is empty, the method returns and
     * the list already shown is kept.
     */
    private fun dealFfiTextsData(originTexts: List<String>, translateTexts: List<String>) {
        if (originTexts.isEmpty() || translateTexts.isEmpty()) return
        val dataList = (0..<min(originTexts.size, translateTexts.size)).map { TranslateItem(originTexts[it], translateTexts[it]) }
        refreshFloatViewData(dataList)
    }

    private fun dealFlutterEvent(method: Any?, params: Any?) {
        when (method) {
            "openPIPView" -> {
                // Toggle the floating window and report its state back
                if (EasyFloat.isShow(TAG)) {
                    EasyFloat.dismiss(TAG, false)
                    JniUtils.updatePiPStatus(false)
                } else {
                    showFloatView()
                    JniUtils.updatePiPStatus(true)
                }
            }
            "updateLiveTransSettings" -> {
                // Unchecked casts: "font" must be an Int and "showType" a String, or a
                // ClassCastException is thrown. The values are stored even while the window is
                // hidden, and showFloatView applies them when it next builds the window.
                val transUiParams = params as Map<String, *>
                logD("transUiParams = $transUiParams, params = $params")
                fontIndex = transUiParams["font"] as Int
                showType = transUiParams["showType"] as String
                logD("transUiParams font = $fontIndex, showType = $showType")
                if (EasyFloat.isShow(TAG)) {
                    updateFloatViewBySettings()
                }
            }
            "timeNotEnough" -> {
                // If the window has never been shown, the group fields are null and only the
                // dialog appears.
                showDurationNotEnoughDialog()
                groupNormal?.gone()
                groupNoDuration?.visible()
            }
            else -> {
                logD("TranslateLingcastActivity dealFlutterEvent other: $method, $params")
            }
        }
    }

    /**
     * Scrolling both lists to the bottom keeps the newest sentence visible.
     */
    private fun refreshFloatViewData(dataList: List<TranslateItem>) {
        originAdapter.submitList(dataList)
        translateAdapter.submitList(dataList)
        rvFloatTarget?.let { RecycleViewUtil.scrollToBottom(it) }
        rvFloatSource?.let { RecycleViewUtil.scrollToBottom(it) }
    }

    /**
     * Membership is checked once, when the dialog is first built, to pick the content text; the
     * confirm button checks it again on each click to choose between the pay page and the
     * subscription page.
     */
    private val dialog: Dialog by lazy {
        val content = if (isMember()) {
            getString(R.string.translate_pay_for_duration)
        } else {
            getString(com.rendania.upup.comm.R.string.modal_text_time_limit_reached)
        }
        val contentView = LayoutInflater.from(this).inflate(R.layout.translate_duration_tips_layout, null)
        val confirmText = getString(com.rendania.upup.comm.R.string.common_ok)
        Dialog(this, com.rendania.upup.comm.R.style.comm_transparent_dialog).apply {
            // Touches outside the dialog do not dismiss it, but the back key still cancels it.
            setCanceledOnTouchOutside(false)
            setCancelable(true)
            val dialogBinding = CommDialogNewStyleBinding.inflate(layoutInflater)
            dialogBinding.ivClose.setOnClickListener {
                dismiss()
            }
            dialogBinding.cbConfirm.setOnClickListener {
                if (isMember()) {
                    startActivityByRoute("/module_mine/MinePayActivity")
                } else {
                    startSubscriptionRecommendPage(0)
                }
                dismiss()
            }
            dialogBinding.cbConfirm.setText(confirmText)
            dialogBinding.flTitleContainer.addView(contentView)
            dialogBinding.tvContent.text = content
            setContentView(dialogBinding.root)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadingEvent(loadingEvent: LoadingEvent) {
        logD("TranslateLingcastActivity loadingEvent: $loadingEvent")
        // Forwards the showLoading flag to the view model on the main thread.
        mViewModel.changeLoadingStateView(loadingEvent.showLoading)
    }

    private fun showDurationNotEnoughDialog() {
        // Because the dialog is a single lazy instance, this check stops repeated "timeNotEnough"
        // events from showing it twice.
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * TAG identifies this window in the isShow, dismiss and updateFloatSize calls. The layout
     * callback binds the views and then applies the current settings, and the window opens centred
     * horizontally, 100 pixels from the top, with the ALL_TIME show pattern.
     */
    private fun showFloatView() {
        EasyFloat.with(this)
            .setLayout(R.layout.translate_float_common) {
                bindFloatView(it)
                updateFloatViewBySettings()
            }.setTag(TAG)
            .setGravity(Gravity.CENTER_HORIZONTAL, 0, 100)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setAnimator(null)
            .show()
    }

    /**
     * Applies the stored font size to both adapters and shows or hides the source column according
     * to showType.
     */
    private fun updateFloatViewBySettings() {
        val fontSize = when (fontIndex) {
            0 -> FontSize.Small
            1 -> FontSize.Default
            2 -> FontSize.Large
            else -> FontSize.Default
        }
        translateAdapter.changeFontSize(fontSize)
        originAdapter.changeFontSize(fontSize)
        if (showType == "showTranslate") {
            divider?.gone()
            rvFloatSource?.gone()
        } else {
            divider?.visible()
            rvFloatSource?.visible()
        }
    }

    /**
     * Removes the Flutter listener, closes the floating window and clears the JNI callback, so
     * nothing calls back into this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        remover?.remove()
        EasyFloat.dismiss(TAG, false)
        JniUtils.setOnMessageReceivedListener(null)
    }

    /**
     * Gives a transparent status bar with dark icons and a white navigation bar, and lets content
     * draw behind the system bars.
     */
    override fun setStatusBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .navigationBarColor("#ffffff")
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init()
    }
}
