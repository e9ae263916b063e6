/*
 * Runs a live subtitle translation screen that captures device audio through a screen-capture
 * grant and shows translated messages in a main list and in an optional floating window. A play
 * tap checks device, permission and network. The capture consent result then starts the view
 * model's record-and-translate pipeline, a tick timer and a foreground recording service. View
 * model LiveData flows back through the deal* handlers, which store the session id, start time and
 * token that later time reports and play requests reuse. Pausing, timer end, finish and onDestroy
 * each cancel the timer and stop the recording service.
 */
package co.rendania.module_translate.ui.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioManager
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import co.rendania.module_translate.`in`.ITimerEndCallback
import co.rendania.module_translate.receiver.AudioDeviceHelper
import co.rendania.module_translate.service.AccessService
import co.rendania.module_translate.service.AudioRecordService
import co.rendania.module_translate.tools.RecycleViewUtil
import co.rendania.module_translate.tools.TranslateManager
import co.rendania.module_translate.ui.adapter.MainAdapter
import co.rendania.module_translate.ui.adapter.TranslateFloatAdapter
import co.rendania.module_translate.ui.decoration.FloatItemDecoration
import co.rendania.module_translate.ui.dialog.TranslateIntroDialog
import co.rendania.module_translate.ui.fragment.AudioRecordBottomFragment
import co.rendania.module_translate.ui.fragment.BottomFontSizeSettingFragment
import co.rendania.module_translate.ui.receiver.ScreenStateReceiver
import co.rendania.module_translate.ui.vm.TransFloatViewModel
import co.rendania.module_translate.util.TipsPopupWindowUtil
import co.rendania.module_translate.widget.FloatButtonWidget
import com.blankj.utilcode.util.NetworkUtils
import com.google.android.material.divider.MaterialDivider
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.rendania.module_translate.R
import com.rendania.module_translate.databinding.ActivityTranslateFloatBinding
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.ktx.applyBottomNavPadding
import com.rendania.upup.base.ktx.bringParentToFront
import com.rendania.upup.base.ktx.dp2px
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.isGone
import com.rendania.upup.base.ktx.observeLiveData
import com.rendania.upup.base.ktx.setOnSingleClickListener
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.comm.base.BaseActivity
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.DateUtils
import com.rendania.upup.base.utils.EventBusRegister
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.logE
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.comm.bean.DurationInfoBean
import com.rendania.upup.comm.bean.FontSize
import com.rendania.upup.comm.bean.IpRouteBean
import com.rendania.upup.comm.bean.LanguageJsonBeanChild
import com.rendania.upup.comm.bean.MsgBean
import com.rendania.upup.comm.bean.TranslateSessionBean
import com.rendania.upup.comm.databinding.CommConnectDialogTipsBinding
import com.rendania.upup.comm.databinding.CommDialogConfirmBinding
import com.rendania.upup.comm.databinding.CommDialogConfirmCancelBinding
import com.rendania.upup.comm.databinding.CommDialogNewStyleBinding
import com.rendania.upup.comm.dialog.BottomSubtitleDisplayDialog
import com.rendania.upup.comm.dialog.ChangeLanguageBottomDialog
import com.rendania.upup.comm.model.AudioFocusEvent
import com.rendania.upup.comm.net.helper.ReasonCodeEnum
import com.rendania.upup.comm.utils.DeviceHelper
import com.rendania.upup.comm.utils.LanguageUtil
import com.rendania.upup.comm.utils.PermissionUtils
import com.rendania.upup.comm.utils.SoundUtil
import com.rendania.upup.comm.utils.TransLanguageTool
import com.rendania.upup.comm.utils.TransManager
import com.rendania.upup.comm.utils.setStartTranslateTransaction
import com.rendania.upup.comm.utils.isMember
import com.rendania.upup.comm.utils.getHighLightText
import com.rendania.upup.comm.widget.AutoScrollRecyclerView
import com.rendania.upup.comm.widget.PopSelectViewHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs
import kotlin.math.absoluteValue
import com.example.module_international.R as commL
import com.rendania.upup.comm.R as commR

/**
 * 悬浮字幕 页面
 */
@EventBusRegister
@AndroidEntryPoint
class TranslateFloatActivity : Hilt_TranslateFloatActivity<ActivityTranslateFloatBinding, TransFloatViewModel>(),
    ITimerEndCallback {

    /**
     * Idempotent token stored by dealTokenResult. It is passed to reqStartPlay when capture is
     * granted and again on a network-reconnect retry, and stays empty until the first successful
     * token response.
     */
    private var token: String = ""

    /**
     * Session start time taken from a successful play response. While it is empty, pausePlay and
     * pauseAudioRecordPlay send no end-of-session time report.
     */
    private var startTime: String = ""

    /**
     * Stays -1 until dealPlayResult succeeds, and is sent with every time report.
     */
    private var sessionId: Long = -1

    /**
     * Tap counter for changeFloatTextSize. Its value mod 3 picks the size, so taps 1, 2 and 3 give
     * Default, Large and Small, and the cycle then repeats.
     */
    private var textSizeCount = 0

    /**
     * Tap counter for changeFloatText. Tap 1 shows source only, tap 2 target only, tap 3 both, and
     * the cycle then repeats.
     */
    private var floatCount = 0

    /**
     * Kept so startTipsAnimation can refuse to start a new slide while the previous one is still
     * running.
     */
    private var animator: ObjectAnimator? = null

    /**
     * Created on the first startWindowRotateService call and reused so the stop call targets the
     * same service. While it is null, stopWindowRotateService does nothing.
     */
    private var serviceIntent: Intent? = null

    /**
     * Assigned only in bindFloatView and stays null until the floating window's layout has been
     * bound.
     */
    internal var rvFloatTarget: AutoScrollRecyclerView? = null

    internal var rvFloatSource: AutoScrollRecyclerView? = null

    /**
     * Clock inside the floating window, updated on every timer tick together with tvTimeTotal.
     */
    private var tvFloatTime: TextView? = null

    /**
     * No-sound hint in the floating window. timerEndResult shows it only while the float is
     * showing, and updateUI hides it.
     */
    var tvFloatNoSound: TextView? = null

    /**
     * Shown in place of groupNormal when a report or play request fails with DurationUnEnough.
     */
    private var groupNoDuration: Group? = null

    private var groupNormal: Group? = null

    /**
     * Assigned in initListener. finish and onDestroy unregister it inside a try, so an
     * uninitialized access there is caught and printed.
     */
    private lateinit var audioDeviceHelper: AudioDeviceHelper

    /**
     * Current tick job. Its isActive state decides whether a pause still owes the server a final
     * time report.
     */
    private var timerJob: Job? = null

    private var routePopupWindow: PopupWindow? = null

    /**
     * Last connect dialog shown. It is checked to avoid stacking a second one and is dismissed by
     * the Bluetooth callback once a device connects.
     */
    private var introDialog: Dialog? = null

    /**
     * The three observers are fields because initObserve registers them with observeForever, and
     * onDestroy must remove the same instances.
     */
    private val msgListObserver = Observer<List<MsgBean>> { msgList -> dealTranslateResult(msgList) }

    private val timeReportEndObserver = Observer<StateData<Boolean>> { dealTimeReportEndResult(it) }

    private val timeReportObserver = Observer<StateData<Boolean>> { dealTimeReportResult(it) }

    /**
     * Duration of card type 19 from the latest duration response. Together with otherDuration it
     * decides whether startPlay insists on a connected device.
     */
    private var p1Duration = 0f

    /**
     * Sum of all non-19 card durations. dealDurationInfo adds to it on every successful response
     * rather than reassigning it.
     */
    private var otherDuration = 0f

    /**
     * Fixed at false, so networkConnectChange always takes the request-retry branch instead of the
     * reconnect banner branch.
     */
    override var needAddLifecycleNetworkCallback: Boolean = false

    /**
     * Popup whose font size and subtitle display entries are registered in initListener.
     */
    private val mTopSelectHelper by lazy {
        PopSelectViewHelper(this)
    }

    /**
     * Main-screen list. It starts with display type 0, matching the initial mSubtitleDisplayType.
     */
    private val translateAdapter by lazy {
        TranslateFloatAdapter().apply {
            setSubtitleDisplayType(0)
        }
    }

    /**
     * Feeds rvFloatSource in the floating window. updateAdapterList gives it and targetAdapter the
     * same message list as the main adapter.
     */
    private val sourceAdapter by lazy {
        MainAdapter(MainAdapter.Type.Source).apply {
            setCommitCallback(SourceScrollToBottomTask(this@TranslateFloatActivity))
        }
    }

    private val targetAdapter by lazy {
        MainAdapter(MainAdapter.Type.Target).apply {
            setCommitCallback(TargetScrollToBottomTask(this@TranslateFloatActivity))
        }
    }

    /**
     * Screen on, off and user-present receiver, created on first registration. finish and
     * onDestroy both unregister it inside a try, because unregistering an already removed receiver
     * throws IllegalArgumentException.
     */
    private val receiver by lazy {
        ScreenStateReceiver().apply {
            registerScreenListener(ScreenListener(this@TranslateFloatActivity))
        }
    }

    /**
     * Screen-capture consent intent. If the projection service is unavailable it is null, and
     * startAudioActivityForResult then launches nothing.
     */
    private val captureIntent by lazy {
        val manager =
            applicationContext.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager?
        manager?.createScreenCaptureIntent()
    }

    private val usedTargetLanguage: LanguageJsonBeanChild by lazy(UsedTargetLanguageProvider)

    private val usedSourceLanguage: LanguageJsonBeanChild by lazy(UsedSourceLanguageProvider)

    /**
     * Handles the consent result, which needs both non-null data and RESULT_OK. On success it
     * requests play with the current token, starts the pipeline, switches the UI to playing,
     * starts the timer, shows the total time and the float, and finally starts the recording
     * service. The service receives the result code and data as extras so it can open the
     * projection.
     */
    private val projectionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        result.data?.let {
            if (result.resultCode == Activity.RESULT_OK) {
                mViewModel.reqStartPlay(token)
                mViewModel.startRecordAndTranslate()
                updateTranslateStatus(true)
                startTimerJob()
                mBinding.tvTimeTotal.visible()
                showFloatView()
                try {
                    val intent = Intent(this, AudioRecordService::class.java)
                    intent.putExtra("resultCode", result.resultCode)
                    intent.putExtra("resultData", result.data)
                    startForegroundService(intent)
                } catch (e: Exception) {
                    logE(e, "startForegroundService error...", TAG)
                }
            } else {
                logE("projectionLauncher failed, result code = ${result.resultCode}...", TAG)
            }
        } ?: logE("projectionLauncher failed, data is null...", TAG)
    }

    override val mViewModel: TransFloatViewModel by viewModels()

    /**
     * One fragment instance reused for every show. Its listener calls back into this activity to
     * apply the chosen size.
     */
    private val bottomFontDialog: BottomFontSizeSettingFragment by lazy {
        BottomFontSizeSettingFragment.newInstance().apply {
            setFontSizeUpdateListener(FontSizeSelectAction(this@TranslateFloatActivity))
        }
    }

    /**
     * Reused bottom sheet shown before capture when TranslateManager asks for it. Its button
     * action is bound to this activity.
     */
    private val bottomAudioRecordDialog: AudioRecordBottomFragment by lazy {
        AudioRecordBottomFragment.newInstance().apply {
            onBottomButtonClick(AudioRecordDialogAction(this@TranslateFloatActivity))
        }
    }

    /**
     * Kept as a Lazy object so onDestroy can check isInitialized and never inflate this dialog
     * just to dismiss it. The message depends on isMember, and both close and confirm only
     * dismiss.
     */
    private val dialogLazy = lazy {
        val content = if (isMember()) {
            getString(R.string.translate_pay_for_duration)
        } else {
            getString(commR.string.modal_text_time_limit_reached)
        }
        val titleView: View? =
            LayoutInflater.from(this@TranslateFloatActivity).inflate(R.layout.translate_duration_tips_layout, null)
        val confirmText: String? = getString(commR.string.common_ok)
        val durationDialog = Dialog(this, commR.style.comm_transparent_dialog)
        durationDialog.setCanceledOnTouchOutside(false)
        durationDialog.setCancelable(true)
        val binding = CommDialogNewStyleBinding.inflate(durationDialog.layoutInflater)
        binding.ivClose.setOnClickListener { durationDialog.dismiss() }
        binding.cbConfirm.setOnClickListener { durationDialog.dismiss() }
        if (confirmText != null) {
            binding.cbConfirm.text = confirmText
        }
        if (titleView != null) {
            binding.flTitleContainer.addView(titleView)
        }
        binding.tvContent.text = content
        durationDialog.setContentView(binding.root)
        durationDialog
    }
    private val dialog: Dialog by dialogLazy

    /**
     * Shown when audio permission is permanently denied, and cannot be cancelled by back or an
     * outside touch. Confirm opens the app's system settings page, and cancel only dismisses.
     */
    private val permissionDialog: Dialog by lazy {
        val title = getString(commR.string.trans_get_record_permission)
        val content = getString(commR.string.trans_get_record_permission_tips)
        val confirmText = getString(commR.string.trans_get_record_permission_tips_now)
        val cancelText = getString(commR.string.trans_get_record_permission_tips_later)
        val confirmDialog = Dialog(this, commR.style.comm_transparent_dialog)
        confirmDialog.setCanceledOnTouchOutside(false)
        confirmDialog.setCancelable(false)
        val binding = CommDialogConfirmCancelBinding.inflate(confirmDialog.layoutInflater)
        binding.vTitleTv.text = title
        if (title.isEmpty()) {
            binding.vTitleTv.gone()
        }
        binding.vContentTv.text = content
        binding.vContentTv.gravity = Gravity.CENTER
        binding.vCancelTv.text = cancelText
        binding.vCloseIv.visibility = View.GONE
        binding.vConfirmTv.text = confirmText
        binding.vConfirmTv.setOnClickListener {
            confirmDialog.dismiss()
            intentToPermissionPage()
        }
        binding.vCancelTv.setOnClickListener { confirmDialog.dismiss() }
        binding.vCloseIv.setOnClickListener { confirmDialog.dismiss() }
        confirmDialog.setContentView(binding.root)
        confirmDialog
    }

    /**
     * Mirrors the play button state. It is set at the end of updateTranslateStatus and decides
     * whether ivPlay pauses or starts.
     */
    private var isTranslating = false
    /**
     * Set by updateUI. Messages are ignored and permanent audio-focus loss is ignored while it is
     * false.
     */
    private var isPlaying = false
    private var isAudioRecordTranslating = false
    /**
     * Last choice from the subtitle display dialog, passed back to that dialog so it opens on the
     * current value.
     */
    private var mSubtitleDisplayType = 0
    /**
     * Keeps the screen on while this screen is open. The tip animation is posted so slNewTranslate
     * has a real width, and a zero duration hides the tip instantly off-screen.
     */
    override fun ActivityTranslateFloatBinding.initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        root.applyBottomNavPadding(this@TranslateFloatActivity)
        mBinding.slNewTranslate.post {
            startTipsAnimation(false, 0L)
        }
        setupRecyclerView()
        mBinding.rvTranslateData.adapter = translateAdapter
        mBinding.rvTranslateData.itemAnimator = null
        mBinding.lcvView.setSourceLanguageText(TransLanguageTool.getLanguageNameByCode(mViewModel.dstCode))
        mBinding.lcvView.setTargetLanguageText(TransLanguageTool.getLanguageNameByCode(mViewModel.srcCode))
        // 增加动效
        mBinding.ivAudioRecord.setAnimation("ani_toolsbar_icon_phone.json")
        mBinding.ivAudioRecord.playAnimation()

        // Set here and cleared in finish, bracketing the time this screen is open.
        setStartTranslateTransaction(true)
        SoundUtil.requestAudioFocus()
    }

    /**
     * Opens the system details page for this app's own package, where the user can grant the
     * recording permission.
     */
    fun intentToPermissionPage() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.parse("package:${packageName}")
        startActivity(intent)
    }

    /**
     * Each tick adds its increment to totalTime and refreshes both clocks. A non-final report is
     * sent only when totalTime lands exactly on a multiple of 60000; with 1000 ms ticks that
     * happens at 60000, 120000 and so on, while tick sizes that do not divide 60000 would skip
     * those exact values. timeUpRetry sees the running total on every tick.
     */
    private fun startTimerJob() {
        timerJob = mViewModel.timerJob {
            mViewModel.totalTime += it
            val value = DateUtils.getGapTime(mViewModel.totalTime)
            mBinding.tvTimeTotal.text = value
            tvFloatTime?.text = value
            if (mViewModel.totalTime % 60000 == 0L) {
                mViewModel.reqTimeReport(
                    sessionId,
                    startTime,
                    System.currentTimeMillis(),
                    false
                )
            }
            mViewModel.timeUpRetry(mViewModel.totalTime)
        }
    }

    /**
     * 管理rv_translate_data最大高度
     */
    private fun setupRecyclerView() {
        // Posted so the views are laid out and their top and bottom values are real. Max height
        // equals ivPlay.top minus clLanguageContainer.bottom minus tvTips.height minus 32dp; for
        // example 1500 − 300 − 60 − 96 = 1044 px at 3x density. absoluteValue keeps a negative
        // result from becoming a negative limit.
        mBinding.root.post {
            val constraintSet = ConstraintSet()
            constraintSet.clone(mBinding.root)
            val height =
                mBinding.ivPlay.top - mBinding.clLanguageContainer.bottom - mBinding.tvTips.height - 32f.dp2px
            constraintSet.constrainMaxHeight(R.id.rv_translate_data, height.absoluteValue)
            constraintSet.applyTo(mBinding.root)
        }
    }

    /**
     * Registers the lazily created receiver for screen on, screen off and unlock broadcasts.
     * finish or onDestroy removes it.
     */
    private fun registerScreenListener() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        registerReceiver(receiver, filter)
    }

    /**
     * Shuts the session down before leaving: stops the pipeline, sends a final report with the end
     * flag, stops the recording service, cancels the timer and removes the float and its service.
     * onDestroy repeats several of these steps, which is why the unregistering stays inside a try.
     */
    override fun finish() {
        mViewModel.stopRecordAndTranslate()
        mViewModel.reqTimeReport(sessionId, startTime, System.currentTimeMillis(), true)
        mViewModel.updateLastData()
        stopRecordService()
        timerJob?.cancel()
        EasyFloat.dismiss(TAG, true)
        stopWindowRotateService()
        try {
            unregisterReceiver(receiver)
            audioDeviceHelper.unregisterReceivers()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setStartTranslateTransaction(false)
        super.finish()
    }

    /**
     * The Bluetooth callback dismisses the connect dialog as soon as DeviceHelper reports a device
     * connected.
     */
    override fun initListener() {
        registerScreenListener()
        audioDeviceHelper = AudioDeviceHelper(this).apply {
            setBluetoothConnectionAction {
                logD("蓝牙连接状态：$it")
                if (DeviceHelper.isDeviceConnected()) {
                    introDialog?.dismiss()
                }
            }
        }
        mBinding.ivBack.setOnSingleClickListener {
            finish()
        }
        // Toggles the floating window and starts or stops its service along with it.
        mBinding.ivFloat.setOnClickListener {
            if (EasyFloat.isShow(TAG)) {
                EasyFloat.dismiss(TAG)
                stopWindowRotateService()
            } else {
                showFloatView()
            }
        }
        mBinding.tvNoSoundTip.setOnClickListener {
            mBinding.tvNoSoundTip.gone()
        }
        // ivBack is hidden while playing, because updateUI sets its visibility to !isPlaying. Back
        // during playback therefore asks for confirmation, and otherwise it finishes directly.
        onBackPressedDispatcher.addCallback(this) {
            if (mBinding.ivBack.isGone()) {
                showExitDialog()
            } else {
                finish()
            }
        }
        // Once the list can no longer scroll down and has items, the user has seen the newest
        // message, so the new-message tip slides away.
        mBinding.rvTranslateData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!recyclerView.canScrollVertically(1) && translateAdapter.items.isNotEmpty()) {
                    startTipsAnimation(false)
                }
            }
        })
        // Tapping the tip scrolls toward the end of the list and hides the tip.
        mBinding.slNewTranslate.setOnSingleClickListener {
            mBinding.rvTranslateData.smoothScrollToPosition(
                translateAdapter.itemCount
            )
            startTipsAnimation(false)
        }
        mBinding.lcvView.apply {
            setOnSourceLanguageChange {
                val dialog = ChangeLanguageBottomDialog.newInstance(
                        ChangeLanguageBottomDialog.TYPE_SELF,
                        TransManager.getLastlyUseLanguageMother()
                    )
                dialog.setOnLanguageChangeListener(LanguageSelectAction(this@TranslateFloatActivity))
                dialog.show(supportFragmentManager, "ChangeLanguageBottomDialog")
            }
            setOnTargetLanguageChange {
                val dialog = ChangeLanguageBottomDialog.newInstance(
                        ChangeLanguageBottomDialog.TYPE_OTHER,
                        TransManager.getLastlyUseLanguageOther()
                    )
                dialog.setOnLanguageChangeListener(LanguagePickedHandler(this@TranslateFloatActivity))
                dialog.show(supportFragmentManager, "ChangeLanguageBottomDialog")
            }
            // The swap icon exchanges the stored languages, refreshes both labels and pushes the
            // new codes into the view model so translation follows the swap.
            setOnIconLanguageChange {
                LanguageUtil.exchangeLanguage()
                mBinding.lcvView.setSourceLanguageText(LanguageUtil.getCurrentSourceLanguageName())
                mBinding.lcvView.setTargetLanguageText(LanguageUtil.getCurrentTargetLanguageName())
                mViewModel.updateLanguage(
                    LanguageUtil.getCurrentSourceLanguageCode(),
                    LanguageUtil.getCurrentTargetLanguageCode()
                )
            }
        }
        mBinding.ivPlay.setOnSingleClickListener {
            if (isTranslating) {
                pausePlay()
            } else {
                startPlay()
            }
        }
        mBinding.ivAudioRecord.setOnSingleClickListener {
            startAudioRecordPlay()
        }
        mBinding.ivChangeFont.setOnSingleClickListener {
            showBottomDialog()
        }
        mTopSelectHelper.addTextOnClickListener(text = getString(commL.string.text_font_size)) {
            mTopSelectHelper.dismiss()
            showBottomDialog()
        }
        mTopSelectHelper.addTextOnClickListener(text = getString(commL.string.subtitle_display)) {
            mTopSelectHelper.dismiss()
            val subtitleDialog = BottomSubtitleDisplayDialog.newInstance(mSubtitleDisplayType)
            subtitleDialog.setClickCallback { type -> onTextViewClick(type) }
            subtitleDialog.show()
        }
    }

    /**
     * Stores the chosen type for the next dialog open and applies it to the main list.
     */
    private fun onTextViewClick(type: Int) {
        mSubtitleDisplayType = type
        translateAdapter.setSubtitleDisplayType(type)
    }

    /**
     * Each tip shows at most once per activity instance, 500 ms later, anchored on the
     * audio-record button. The music-playing tip takes priority over the Bluetooth tip, and
     * neither shows while isAudioRecordTranslating is set.
     */
    private fun audioPlayTip() {
        if (isAudioRecordTranslating) {
            return
        }
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        if (audioManager.isMusicActive && canShowAudioRecordTip) {
            Handler(Looper.getMainLooper()).postDelayed({
                TipsPopupWindowUtil.show(
                    this,
                    mBinding.ivAudioRecord,
                    getString(R.string.translate_audio_record_tip)
                )
            }, 500L)
            canShowAudioRecordTip = false
            return
        }

        if ((audioManager.isBluetoothScoOn || audioManager.isBluetoothA2dpOn) && canShowBluetoothTip) {
            Handler(Looper.getMainLooper()).postDelayed({
                TipsPopupWindowUtil.show(
                    this,
                    mBinding.ivAudioRecord,
                    getString(R.string.translate_blue_tip)
                )
            }, 500L)
            canShowBluetoothTip = false
            return
        }
    }

    /**
     * If the user holds only P1 time (p1Duration > 0, otherDuration ≤ 0) and the device is
     * disconnected, it shows the connect guide and stops; for example p1 30 and other 0 blocks,
     * while other 10 skips the check. After that it needs audio permission, then network. Both
     * notification callbacks start capture, so denying notifications does not block playback.
     */
    private fun startPlay() {
        if (p1Duration > 0 && otherDuration <= 0f) {
            // 设备断开连接,展示连接引导
            if (DeviceHelper.isDeviceDisconnected()) {
                showConnectP1Dialog()
                return
            }
        }
        if (isAudioRecordTranslating) {
            pauseAudioRecordPlay()
        }
        if (checkPermissions()) {
            if (NetworkUtils.isConnected()) {
                PermissionUtils.checkNotificationPermissions(lifecycleScope, mBinding.root, {
                    startAudioRecordPlay()
                }, {
                    startAudioRecordPlay()
                })
            } else {
                getString(commR.string.common_network_anomaly_and_check).showToast()
            }
        } else {
            requestPermissions()
        }
    }

    /**
     * Skipped while the activity is finishing or a connect dialog is already showing. The sure
     * button opens Bluetooth settings without dismissing, so the dialog stays up until the
     * Bluetooth callback or the user closes it.
     */
    private fun showConnectP1Dialog() {
        if (isFinishing || isDestroyed) {
            return
        }
        if (introDialog?.isShowing == true) {
            return
        }
        val title = getString(commR.string.common_connect_title)
        val content = getString(commR.string.connect_p1_tips)
        val highLightText = content.getHighLightText(
            listOf(
                getString(commR.string.common_connect_tips_highlight_key1),
                getString(commR.string.common_connect_tips_highlight_key2),
                "P1"
            )
        )
        val confirm = getString(commR.string.connect_p1)
        val connectDialog = Dialog(this, commR.style.comm_transparent_dialog)
        connectDialog.setCanceledOnTouchOutside(true)
        connectDialog.setCancelable(true)
        val binding = CommConnectDialogTipsBinding.inflate(connectDialog.layoutInflater)
        binding.tvTipsInfo.text = highLightText
        binding.vSureBtn.text = confirm
        binding.vTitleTv.text = title
        binding.vSureBtn.visibility = View.VISIBLE
        binding.vSureBtn.setOnClickListener {
            DeviceHelper.startBluetoothSetting(this@TranslateFloatActivity)
        }
        binding.ivClose.setOnClickListener { connectDialog.dismiss() }
        binding.lottieIntro.setImageResource(commR.mipmap.home_img_link_guide_p1)
        binding.vTitleTv.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        connectDialog.setContentView(binding.root)
        introDialog = connectDialog
        connectDialog.show()
    }

    /**
     * Explains why recording is needed before asking. Only confirm leads to the system request,
     * and the dialog cannot be cancelled by back or an outside touch.
     */
    private fun requestPermissions() {
        val title = getString(commR.string.translate_permission_title)
        val content = getString(commR.string.translate_permission_content)
        val confirmText = getString(commR.string.common_ok)
        val cancelText = getString(commR.string.common_cancel)
        val confirmDialog = Dialog(this, commR.style.comm_transparent_dialog)
        confirmDialog.setCanceledOnTouchOutside(false)
        confirmDialog.setCancelable(false)
        val binding = CommDialogConfirmCancelBinding.inflate(confirmDialog.layoutInflater)
        binding.vTitleTv.text = title
        if (title.isEmpty()) {
            binding.vTitleTv.gone()
        }
        binding.vContentTv.text = content
        binding.vContentTv.gravity = Gravity.CENTER
        binding.vCancelTv.text = cancelText
        binding.vCloseIv.visibility = View.GONE
        binding.vConfirmTv.text = confirmText
        binding.vConfirmTv.setOnClickListener {
            confirmDialog.dismiss()
            requestAudioPermission()
        }
        binding.vCancelTv.setOnClickListener { confirmDialog.dismiss() }
        binding.vCloseIv.setOnClickListener { confirmDialog.dismiss() }
        confirmDialog.setContentView(binding.root)
        confirmDialog.show()
    }

    private fun checkPermissions(): Boolean {
        return XXPermissions.isGranted(this, Permission.RECORD_AUDIO)
    }

    /**
     * When the permission is granted it runs startPlay again so the device and network checks
     * repeat. A permanent denial shows the settings dialog, and any other denial shows a toast.
     */
    private fun requestAudioPermission() {
        XXPermissions.with(this).permission(Permission.RECORD_AUDIO)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    startPlay()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        if (!permissionDialog.isShowing) {
                            permissionDialog.show()
                        }
                    } else {
                        "未获取到录音权限".showToast()
                    }
                }
            })
    }

    /**
     * Playback audio capture needs Android 10 (Q, API 29), so older systems only get an
     * explanatory dialog. Any running translation is paused first, then either the consent prompt
     * starts directly or the bottom sheet is shown when TranslateManager asks for it.
     */
    internal fun startAudioRecordPlay() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            showNoAudioRecordDialog()
            return
        }
        logD("startAudioRecordPlay", TAG)
        if (isTranslating) {
            pausePlay()
            updateTranslateStatus(false)
        }
        if (!TranslateManager.isShowAudioDialog()) {
            startAudioActivityForResult()
        } else {
            val sheetDialog = bottomAudioRecordDialog.dialog
            if (sheetDialog == null || !sheetDialog.isShowing) {
                try {
                    bottomAudioRecordDialog.show(supportFragmentManager, TAG)
                } catch (e: Exception) {
                    logE(e, "BottomSheetDialogFragment show error tag = $TAG")
                }
            }
        }
    }

    /**
     * Checks visibility and the sheet's dialog so the same fragment is not shown twice; showing an
     * already added fragment throws. Any show failure is logged.
     */
    private fun showBottomDialog() {
        if (bottomFontDialog.isVisible) {
            return
        }
        val sheetDialog = bottomFontDialog.dialog
        if (sheetDialog == null || !sheetDialog.isShowing) {
            try {
                bottomFontDialog.show(supportFragmentManager, TAG)
            } catch (e: Exception) {
                logE(e, "BottomSheetDialogFragment show error tag = $TAG")
            }
        }
    }

    /**
     * Skipped once the floating subtitle feature has been used for more than 300000 ms (5
     * minutes). launchWhenResumed defers the fragment show until the activity is resumed.
     */
    private fun showIntroDialog() {
        if (TransManager.getTranslationFloatUsedDuration() > 300000L) {
            logD("使用悬浮字幕超过5分钟，不展示引导")
            return
        }
        lifecycleScope.launchWhenResumed {
            val fragment = TranslateIntroDialog.newInstance("TRANSLATE_FLOAT_INTRO")
            val tag = TranslateIntroDialog::class.java.simpleName
            val fragmentDialog = fragment.dialog
            if (fragmentDialog == null || !fragmentDialog.isShowing) {
                try {
                    fragment.show(supportFragmentManager, tag)
                } catch (e: Exception) {
                    logE(e, "BottomSheetDialogFragment show error tag = $tag")
                }
            }
        }
    }

    /**
     * Hiding resets the newTranslate counter before anything else. Showing slides the tip to its
     * shadowLimit offset, and hiding slides it right by its own width. While an animation is
     * running, any new request, including a hide, is dropped.
     */
    private fun startTipsAnimation(show: Boolean, animDuration: Long = 500L) {
        if (!show) {
            newTranslate = 0
        }
        val width = mBinding.slNewTranslate.width
        if (animator?.isRunning == true) {
            return
        }
        animator = ObjectAnimator.ofFloat(
            mBinding.slNewTranslate,
            "translationX",
            if (show) {
                mBinding.slNewTranslate.shadowLimit
            } else {
                width.toFloat()
            }
        )
        animator?.duration = animDuration
        animator?.start()
    }

    /**
     * Shows the lazily built duration dialog unless it is already up.
     */
    private fun showDurationNotEnoughDialog() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Applies the size to the main list and to both floating lists so they stay alike.
     */
    internal fun changeRvFontSize(fontSize: FontSize) {
        translateAdapter.changeFontSize(fontSize)
        sourceAdapter.changeFontSize(fontSize)
        targetAdapter.changeFontSize(fontSize)
    }

    /**
     * Launches the capture consent only with network, because the result handler immediately sends
     * play requests.
     */
    internal fun startAudioActivityForResult() {
        if (NetworkUtils.isConnected()) {
            captureIntent?.let { projectionLauncher.launch(it) }
        } else {
            getString(commR.string.common_network_anomaly_and_check).showToast()
        }
    }

    /**
     * ShowPattern.ALL_TIME keeps the float visible while the app is in the background as well. TAG
     * is the key that isShow and dismiss use elsewhere, and the window service is started together
     * with the float.
     */
    private fun showFloatView() {
        EasyFloat.with(this)
            .setLayout(R.layout.translate_float_common) { root ->
                bindFloatView(root)
            }
            .setTag(TAG)
            .setGravity(Gravity.CENTER_HORIZONTAL, 0, 100)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setAnimator(null)
            .show()
        startWindowRotateService()
    }

    /**
     * Runs each time the float layout is inflated and rebinds the shared adapters to the new
     * views. The scale listener doubles scaleValue while its magnitude is below 21 and otherwise
     * uses 25, then sets width to 212 + value / 60 × 20. For example, 6 gives 12 and 216, 30 gives
     * 25 and 220, and −10 gives −20 and 205.
     */
    private fun bindFloatView(root: View) {
        tvFloatTime = root.findViewById(R.id.tv_time)
        tvFloatTime?.text = DateUtils.getGapTime(mViewModel.totalTime)
        val btnClose = root.findViewById<ImageView>(R.id.btn_close)
        val btnTextShow = root.findViewById<ImageView>(R.id.btn_text_show)
        val fbwButton = root.findViewById<FloatButtonWidget>(R.id.fbw_button)
        val btnTextSize = root.findViewById<ImageView>(R.id.btn_text_size)
        val clMain = root.findViewById<ConstraintLayout>(R.id.cl_main)
        val clTipsMain = root.findViewById<ConstraintLayout>(R.id.cl_tips_main)
        val divider = root.findViewById<MaterialDivider>(R.id.divider)
        tvFloatNoSound = root.findViewById<TextView>(R.id.tv_float_no_sound)
        groupNoDuration = root.findViewById<Group>(R.id.group_no_duration)
        groupNormal = root.findViewById<Group>(R.id.group_normal)
        rvFloatTarget = root.findViewById<AutoScrollRecyclerView>(R.id.rv_target)
        rvFloatSource = root.findViewById<AutoScrollRecyclerView>(R.id.rv_source)
        rvFloatTarget?.adapter = targetAdapter
        rvFloatSource?.adapter = sourceAdapter
        rvFloatSource?.itemAnimator = null
        rvFloatTarget?.itemAnimator = null
        rvFloatTarget?.addItemDecoration(FloatItemDecoration(SmartUtil.dp2px(8f)))
        rvFloatSource?.addItemDecoration(FloatItemDecoration(SmartUtil.dp2px(8f)))
        rvFloatTarget?.let { RecycleViewUtil.scrollToBottom(it) }
        rvFloatSource?.let { RecycleViewUtil.scrollToBottom(it) }
        val p = clMain.layoutParams as FrameLayout.LayoutParams
        btnClose.setOnClickListener {
            EasyFloat.dismiss(TAG)
            stopWindowRotateService()
        }
        clTipsMain.setOnClickListener {
            // Brings this activity back to the front from the float's tip area.
            startActivity(Intent(this, TranslateFloatActivity::class.java))
        }
        btnTextSize.setOnSingleClickListener {
            changeFloatTextSize()
        }
        tvFloatNoSound?.setOnSingleClickListener {
            mBinding.tvNoSoundTip.gone()
        }
        btnTextShow.setOnSingleClickListener {
            changeFloatText(divider, rvFloatSource!!, rvFloatTarget!!, btnTextShow)
        }
        fbwButton.setOnScaledListener { scale, scaleValue, offsetX, offsetY ->
            val finalScaleValue = if(abs(scaleValue) < 21f) {
                scaleValue * 2
            }else 25f
            p.width = (212f + (finalScaleValue / (80f - 20f)) * (40f - 20f)).toInt()
        }
    }

    /**
     * Cycles through three font sizes on every tap of the float's text-size button.
     */
    private fun changeFloatTextSize() {
        when (++textSizeCount % 3) {
            0 -> {
                changeRvFontSize(FontSize.Small)
            }

            1 -> {
                changeRvFontSize(FontSize.Default)
            }

            else -> {
                changeRvFontSize(FontSize.Large)
            }
        }
    }

    /**
     * Cycles between both lists, source only and target only. The divider is shown only when both
     * lists are visible, and the icon reflects the current mode.
     */
    private fun changeFloatText(
        divider: MaterialDivider,
        tvSource: AutoScrollRecyclerView,
        tvTarget: AutoScrollRecyclerView,
        ivTextShow: ImageView
    ) {
        when (++floatCount % 3) {
            0 -> {
                tvSource.visible()
                tvTarget.visible()
                divider.visible()
                ivTextShow.setImageResource(R.mipmap.floating_windows_bar_icon_text03)
            }

            1 -> {
                tvSource.visible()
                tvTarget.gone()
                divider.gone()
                ivTextShow.setImageResource(R.mipmap.floating_windows_bar_icon_text)
            }

            else -> {
                tvSource.gone()
                tvTarget.visible()
                divider.gone()
                ivTextShow.setImageResource(R.mipmap.floating_windows_bar_icon_text02)
            }
        }
    }

    /**
     * Starts AccessService while the float is showing; the intent is kept for the matching stop.
     */
    private fun startWindowRotateService() {
        if (serviceIntent == null) {
            serviceIntent = Intent(baseContext, AccessService::class.java)
        }
        startService(serviceIntent)
    }

    private fun stopWindowRotateService() {
        serviceIntent?.let { stopService(it) }
    }

    /**
     * Asked on back press while playing. Only confirm calls finish, and the dialog cannot be
     * cancelled by back or an outside touch.
     */
    private fun showExitDialog() {
        val title = getString(commR.string.comm_dialog_tip)
        val content = getString(R.string.translate_exit_confirm_tip)
        val confirmText = getString(commR.string.common_confirm)
        val cancelText = getString(commR.string.common_think_again)
        val confirmDialog = Dialog(this, commR.style.comm_transparent_dialog)
        confirmDialog.setCanceledOnTouchOutside(false)
        confirmDialog.setCancelable(false)
        val binding = CommDialogConfirmCancelBinding.inflate(confirmDialog.layoutInflater)
        binding.vTitleTv.text = title
        if (title.isEmpty()) {
            binding.vTitleTv.gone()
        }
        binding.vContentTv.text = content
        binding.vContentTv.gravity = Gravity.CENTER
        binding.vCancelTv.text = cancelText
        binding.vCloseIv.visibility = View.GONE
        binding.vConfirmTv.text = confirmText
        binding.vConfirmTv.setOnClickListener {
            confirmDialog.dismiss()
            finish()
        }
        binding.vCancelTv.setOnClickListener { confirmDialog.dismiss() }
        binding.vCloseIv.setOnClickListener { confirmDialog.dismiss() }
        confirmDialog.setContentView(binding.root)
        confirmDialog.show()
    }

    /**
     * The main list update is posted, and it follows to the bottom only if the user was already
     * there after submitting. The floating lists get the same list immediately.
     */
    private fun updateAdapterList(msgList: List<MsgBean>) {
        mBinding.rvTranslateData.post {
            translateAdapter.submitList(msgList)
            if (mBinding.rvTranslateData.isScrollToBottom) {
                RecycleViewUtil.scrollToBottomLast(mBinding.rvTranslateData)
            }
        }
        sourceAdapter.submitList(msgList)
        targetAdapter.submitList(msgList)
    }

    private var newTranslate = 0
    /**
     * One-shot flags cleared by audioPlayTip after the matching tip is scheduled.
     */
    private var canShowAudioRecordTip = true
    private var canShowBluetoothTip = true

    /**
     * Failures are only logged, so this call is also used where the service may not be running.
     */
    private fun stopRecordService() {
        try {
            stopService(Intent(this, AudioRecordService::class.java))
        } catch (e: java.lang.Exception) {
            logE(e, "stopRecordService error", TAG)
        }
    }

    /**
     * Switches the tip text and colours between recording and paused, hides the no-sound hints and
     * hides the back arrow while playing.
     */
    private fun updateUI(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        // 更新UI
        mBinding.ivBack.isVisible = !isPlaying
        mBinding.tvNoSoundTip.gone()
        mBinding.tvTips.visible()

        if (isPlaying) {
            mBinding.tvTips.text = BaseApp.context()
                .getString(commL.string.lt_in_record_start)
            mBinding.tvTips.setTextColor(Color.parseColor("#FF097AEC"))
        } else {
            mBinding.tvTips.text =
                BaseApp.context().getString(R.string.translate_paused)
            mBinding.tvTips.setTextColor(Color.parseColor("#FF595959"))
        }
        if (EasyFloat.isShow(TAG)) {
            tvFloatNoSound?.gone()
        }
        mBinding.tvTimeTotal.setTextColor(getColor(if (isPlaying) R.color.translate_color_ff097aec else R.color.black))
    }

    /**
     * While playing, ivPlay loops the recording animation, and when stopped it shows the static
     * play icon. isTranslating is updated last, after the UI change.
     */
    private fun updateTranslateStatus(isPlaying: Boolean) {
        updateUI(isPlaying)
        if (isPlaying) {
            mBinding.ivPlay.setAnimation("ani_toolsbar_icon_recording.json")
            mBinding.ivPlay.playAnimation()
            mBinding.ivPlay.loop(true)
        } else {
            mBinding.ivPlay.pauseAnimation()
            mBinding.ivPlay.setImageResource(R.mipmap.tran_toolsbar_icon_play)
        }
        isTranslating = isPlaying
    }

    /**
     * Permanent focus loss while playing pauses the session. Transient loss only shows a toast,
     * and only when the audio mode is an ongoing phone or VoIP call.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAudioFocusChange(event: AudioFocusEvent) {
        logD("onAudioFocusChange $event", TAG)
        if (listOf(AudioManager.AUDIOFOCUS_LOSS).contains(event.focusChangeValue) && isPlaying) {
            logD("音频焦点永久失去", TAG)
            pausePlay()
        }
        if (event.focusChangeValue == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            val audioManager =
                BaseApp.context().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            lifecycleScope.launch {
                val currentMode = audioManager.mode
                var playTip = ""
                if (currentMode == AudioManager.MODE_IN_CALL) {
                    playTip = "通话中，请稍后重试"
                } else if (currentMode == AudioManager.MODE_IN_COMMUNICATION) {
                    playTip = "通话中，请稍后重试"
                }
                if (playTip.isNotEmpty()) {
                    playTip.showToast()
                }
            }
        }
    }

    /**
     * The duration dialog is dismissed before super.onDestroy so it does not outlive the window.
     * Afterwards capture stops and the forever observers are removed, since they are not tied to
     * the lifecycle.
     */
    override fun onDestroy() {
        if (dialogLazy.isInitialized() && dialog.isShowing) {
            dialog.dismiss()
        }
        super.onDestroy()
        pauseAudioRecordPlay()
        EasyFloat.dismiss(TAG)
        stopRecordService()
        mViewModel.msgListLiveData.removeObserver(msgListObserver)
        mViewModel.timeReportEndLiveData.removeObserver(timeReportEndObserver)
        mViewModel.timeReportLiveData.removeObserver(timeReportObserver)
        try {
            unregisterReceiver(receiver)
            audioDeviceHelper.unregisterReceivers()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Stops the recorder, reports elapsed time if a session is running, and resets the play UI. It
     * also tears down capture through pauseAudioRecordPlay.
     */
    internal fun pausePlay() {
        mViewModel.pauseRecorder()
        if (startTime.isNotEmpty() && timerJob?.isActive == true) {
            mViewModel.reqTimeReport(
                sessionId,
                startTime,
                System.currentTimeMillis(),
                true
            )
        }
        timerJob?.cancel()
        // startTime and the timer were already handled above, and the cancelled timer makes
        // pauseAudioRecordPlay skip its report, so only one final report is sent.
        pauseAudioRecordPlay()
        updateTranslateStatus(false)
    }

    /**
     * Reports elapsed time with the end flag set (only once a session has started and its timer is
     * still running), then stops the timer, the capture service and the view model's timer-end job.
     */
    internal fun pauseAudioRecordPlay() {
        if (startTime.isNotEmpty() && timerJob?.isActive == true) {
            mViewModel.reqTimeReport(
                sessionId,
                startTime,
                System.currentTimeMillis(),
                true
            )
        }
        timerJob?.cancel()
        stopRecordService()
        mViewModel.pauseTimerEndJob()
    }

    /***********************************监听相关*************************************/
    override fun initObserve() {
        // These three are observed forever so messages and reports still arrive while the activity
        // is stopped and only the float is visible. onDestroy removes them.
        mViewModel.msgListLiveData.observeForever(msgListObserver)

        mViewModel.timeReportEndLiveData.observeForever(timeReportEndObserver)
        mViewModel.timeReportLiveData.observeForever(timeReportObserver)
        observeLiveData(mViewModel.routesInfoLiveData) {
            dealRoutesInfoResult(it)
        }
        observeLiveData(mViewModel.tokenLiveData) {
            dealTokenResult(it)
        }
        observeLiveData(mViewModel.playLiveData) {
            dealPlayResult(it)
        }
        observeLiveData(mViewModel.durationInfoLiveData) {
            dealDurationInfo(it)
        }
        // Registers this activity so the view model can call timerEndResult.
        mViewModel.setTimerEndCallback(this)
    }

    /**
     * For example, cards [type 19: 60, type 3: 100, type 5: 20] give p1Duration 60 and add 120 to
     * otherDuration. Any positive type 19 card with a disconnected device brings up the connect
     * guide at once.
     */
    private fun dealDurationInfo(result: StateData<DurationInfoBean>) {
        when (result.status) {
            StateData.DataStatus.SUCCESS -> {
                val data = result.data ?: return
                if (data.noExpiredDto.isNotEmpty()
                    && data.noExpiredDto.any { it.cardType == 19 && it.duration > (0f) }
                ) {
                    if (DeviceHelper.isDeviceDisconnected()) {
                        // 设备未连接，弹窗提示用户连接P1
                        showConnectP1Dialog()
                    }
                }
                p1Duration =
                    data.noExpiredDto.find { it.cardType == 19 }?.duration ?: 0f
                data.noExpiredDto.filter { it.cardType != 19 }.forEach {
                    otherDuration += it.duration
                }
            }

            else -> {
                logD("dealDurationInfo error = ${result.status}")
            }
        }
    }

    /**
     * For DurationUnEnough the dialog shows only while resumed, because dialogs should not be
     * shown to a backgrounded activity. The float's groups switch to the no-duration state
     * regardless.
     */
    private fun dealTimeReportEndResult(stateData: StateData<Boolean>) {
        when (stateData.status) {
            StateData.DataStatus.ERROR -> {
                if (stateData.errCode != ReasonCodeEnum.DurationUnEnough.reasonCode) {
                    getString(commR.string.translate_common_error).showToast()
                } else {
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        showDurationNotEnoughDialog()
                    }
                    groupNormal?.gone()
                    groupNoDuration?.visible()
                }
            }

            StateData.DataStatus.SUCCESS -> {
                logD("dealTimeReportResult success... data = ${stateData.data}")
            }

            else -> {}
        }
    }

    /**
     * Any failed periodic report stops the session. The second call finds the timer already
     * cancelled and sends no further report.
     */
    private fun dealTimeReportResult(stateData: StateData<Boolean>) {
        when (stateData.status) {
            StateData.DataStatus.ERROR -> {
                pausePlay()
                pauseAudioRecordPlay()
            }

            StateData.DataStatus.SUCCESS -> {
                logD("dealTimeReportResult success... data = ${stateData.data}")
            }

            else -> {}
        }
    }

    /**
     * Ignored when empty or when not playing. If the list grew while the user is neither at the
     * bottom nor touching it, the tip shows the difference; for example 5 shown and 8 received
     * gives 3.
     */
    private fun dealTranslateResult(msgList: List<MsgBean>) {
        if (msgList.isEmpty() || !isPlaying) {
            return
        }
        mBinding.tvTips.gone()
        if (translateAdapter.items.size < msgList.size && !mBinding.rvTranslateData.isScrollToBottom && !mBinding.rvTranslateData.isTouched) {
            startTipsAnimation(true)
            mBinding.tvTranslateNumbers.text =
                getString(R.string.translate_tips_new, (abs(msgList.size - translateAdapter.items.size)))
        }
        updateAdapterList(msgList)
    }

    /**
     * Applies the default route first and then lets the view model choose a better host.
     * Exceptions from either call are swallowed.
     */
    private fun dealRoutesInfoResult(stateData: StateData<IpRouteBean>) {
        when (stateData.status) {
            StateData.DataStatus.SUCCESS -> {
                try {
                    stateData.data?.let { ipInfo ->
                        mViewModel.setIpRoutes(
                            ipInfo.defaultRoute.ip,
                            ipInfo.defaultRoute.port
                        )
                        mViewModel.chooseBestHost(ipInfo)
                    }
                } catch (_: Exception) {
                }
            }

            else -> {}
        }
    }

    /**
     * A fresh idempotent token is requested on every result, whatever its status, so the next
     * start never reuses one. An error stops capture, and a success stores the session id and
     * start time used by the time reports.
     */
    private fun dealPlayResult(stateData: StateData<TranslateSessionBean>) {
        mViewModel.reqIdempotentToken()
        when (stateData.status) {
            StateData.DataStatus.ERROR -> {
                pausePlay()
                pauseAudioRecordPlay()
                if (stateData.errCode != ReasonCodeEnum.DurationUnEnough.reasonCode) {
                    getString(commR.string.translate_common_error).showToast()
                } else {
                    showDurationNotEnoughDialog()
                    groupNormal?.gone()
                    groupNoDuration?.visible()
                }
            }

            StateData.DataStatus.SUCCESS -> {
                stateData.data?.let {
                    sessionId = it.id
                    startTime = it.startTime
                }
                logD("dealPlayResult success... update session data = ${stateData.data},sessionId = $sessionId")
            }

            else -> {}
        }
    }

    /**
     * Only a successful, non-null token replaces the stored one.
     */
    private fun dealTokenResult(stateData: StateData<String>) {
        when (stateData.status) {
            StateData.DataStatus.SUCCESS -> {
                stateData.data?.let {
                    token = it
                }
            }

            else -> {}
        }
    }

    /**
     * Initializes the SDK before the switch, route, token and duration requests.
     */
    override fun initRequestData() {
        mViewModel.initSDK()
        mViewModel.reqSwitchInfo()
        mViewModel.dealRouteInfoByCache()
        mViewModel.reqIdempotentToken()
        mViewModel.reqAllDurationInfo()
    }

    /**
     * MainScope on Dispatchers.Main moves view work to the main thread. On reconnect, each flag
     * set by the view model retries its failed step; a failed play end resends the stop and the
     * final time report with the stored session data.
     */
    override fun networkConnectChange(isConnected: Boolean) {
        super.networkConnectChange(isConnected)
        logD("networkConnectChange isConnected = $isConnected")
        MainScope().launch(Dispatchers.Main) {
            if (needAddLifecycleNetworkCallback) {
                if (isConnected) mBinding.llReConnect.gone() else {
                    mBinding.llReConnect.visible()
                    mBinding.llReConnect.bringParentToFront()
                }
            } else {
                if (isConnected) {
                    mViewModel.reqSwitchInfo()
                    mViewModel.reqIdempotentToken()
                    if (mViewModel.routesRetryModel) {
                        mViewModel.retryReqRoutesInfoService()
                    }
                    if (mViewModel.reqTokenErrorModel) {
                        mViewModel.retryReqTokenService()
                    }
                    if (mViewModel.reqPlayErrorModel) {
                        mViewModel.reqStartPlay(token)
                    }
                    if (mViewModel.reqPlayEndErrorModel) {
                        mViewModel.reqStopPlay()
                        mViewModel.reqTimeReportEnd(
                            sessionId,
                            startTime,
                            System.currentTimeMillis()
                        )
                    }
                } else {
                    getString(commR.string.common_network_anomaly_and_check).showToast()
                }
            }
        }
    }

    /**
     * A zero title height collapses the empty title, and the close icon is hidden so only confirm
     * dismisses.
     */
    private fun showNoAudioRecordDialog() {
        val title = getString(commR.string.comm_dialog_tip)
        val content = getString(R.string.translate_no_use_audio_tips)
        val confirmText = getString(commR.string.common_confirm)
        val confirmDialog = Dialog(this, commR.style.comm_transparent_dialog)
        confirmDialog.setCanceledOnTouchOutside(true)
        confirmDialog.setCancelable(false)
        val binding = CommDialogConfirmBinding.inflate(confirmDialog.layoutInflater)
        binding.vCloseIv.gone()
        if (title.isEmpty()) {
            binding.vTitleTv.height = 0
        }
        binding.vTitleTv.text = title
        binding.vContentTv.text = content
        binding.vConfirmTv.text = confirmText
        binding.vConfirmTv.setOnClickListener { confirmDialog.dismiss() }
        binding.vCloseIv.setOnClickListener { confirmDialog.dismiss() }
        confirmDialog.setContentView(binding.root)
        confirmDialog.show()
    }

    /**
     * Stops everything when the view model reports the timer ended and shows the no-sound hint on
     * screen and, if showing, in the float. The first call sends the final report, so pausePlay's
     * own report is skipped.
     */
    override fun timerEndResult(isEnd: Boolean) {
        if(isEnd) {
            pauseAudioRecordPlay()
            pausePlay()
            mBinding.tvNoSoundTip.visible()
            mBinding.tvNoSoundTip.bringToFront()
            if (EasyFloat.isShow(TAG)) {
                tvFloatNoSound?.visible()
            }
        }
    }

    companion object {

        /**
         * Used as the EasyFloat tag, the bottom sheet fragment tag and the log tag.
         */
        private const val TAG = "TranslateFloatActivity"
    }
}
