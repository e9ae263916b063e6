/*
 * Runs a two-way spoken translation screen on top of TransInteractionViewModel: the activity sets
 * up views, click and touch handlers and LiveData observers, then asks the view model for routes,
 * a token and duration info. Starting needs the microphone permission and a one-use token; when
 * the token is missing, the start waits for the next token result. While the session runs, the
 * other party's message list feeds two adapters. Holding the speak button switches to the user's
 * own speech until its translation has been spoken. Server errors on start or on time reports
 * pause the session and may show the out-of-time dialog.
 */
package co.rendania.module_translate.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import co.rendania.module_translate.tools.RecycleViewUtil
import co.rendania.module_translate.ui.adapter.InteractionRecognizeTextAdapter
import co.rendania.module_translate.ui.adapter.InteractionTranslateTextAdapter
import co.rendania.module_translate.ui.adapter.TranslateInteractionFooterAdapter
import co.rendania.module_translate.ui.fragment.BottomFontSizeSettingFragment
import co.rendania.module_translate.ui.vm.TransInteractionViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.rendania.module_translate.R
import com.rendania.module_translate.databinding.TranslateInteractionActivityBinding
import com.rendania.upup.base.ktx.gone
import com.rendania.upup.base.ktx.observeLiveData
import com.rendania.upup.base.ktx.visible
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.EventBusRegister
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.base.utils.startActivityByRoute
import com.rendania.upup.base.utils.startSubscriptionRecommendPage
import com.rendania.upup.comm.bean.DurationInfoBean
import com.rendania.upup.comm.bean.FontSize
import com.rendania.upup.comm.bean.IpRouteBean
import com.rendania.upup.comm.bean.RecognizeResultBean
import com.rendania.upup.comm.bean.SpeakMsgBean
import com.rendania.upup.comm.bean.TranslateResultBean
import com.rendania.upup.comm.bean.TranslateSessionBean
import com.rendania.upup.comm.databinding.CommDialogConfirmCancelBinding
import com.rendania.upup.comm.databinding.CommDialogNewStyleBinding
import com.rendania.upup.comm.dialog.ChangeLanguageBottomDialog
import com.rendania.upup.comm.model.AudioFocusEvent
import com.rendania.upup.comm.net.helper.ReasonCodeEnum
import com.rendania.upup.comm.utils.LanguageUtil
import com.rendania.upup.comm.utils.isMember
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.rendania.upup.comm.R as commR

/**
 * Face-to-face conversation: the other party's speech is heard, shown on top and its translation
 * spoken and listed with the spoken words highlighted; holding the speak button lets the user
 * speak instead, shown in the bottom panel and spoken to the other party in their language.
 */
@AndroidEntryPoint
@EventBusRegister
class TranslateInteractionActivity :
    Hilt_TranslateInteractionActivity<TranslateInteractionActivityBinding, TransInteractionViewModel>() {

    /**
     * Taken from the default factory, which the Hilt base class swaps for Hilt's activity factory.
     */
    override val mViewModel: TransInteractionViewModel by viewModels()

    /** The user's speaking panel: expanded while the speak button is held. */
    enum class BottomDialogStatus { Expanded, Collapsed }

    /**
     * Collapsed whenever the user is not holding the speak button; the touch handler and the
     * speech callbacks check it so that the two speakers never overlap.
     */
    var currentDialogStatus = BottomDialogStatus.Collapsed
    /**
     * True from a successful start request until pausePlay; the back button, the play click, VAD
     * updates and spoken-text callbacks all check it before acting.
     */
    var isTranslating = false
    /**
     * Set only together with isTranslating in updateTranslateStatus.
     */
    var isPlaying = false
    var showAnimation = false

    private val translateAdapter = InteractionTranslateTextAdapter()
    private val recognizeAdapter by lazy(TranslateInteractionRecognizeAdapterFactory)
    private val footerAdapter = TranslateInteractionFooterAdapter()
    /**
     * Single-use token for the start request: startPlay clears it before sending, so a second tap
     * cannot reuse it, and dealPlayResult asks for a fresh one.
     */
    private var token: String? = null
    /**
     * Set when a start was asked for while no token was held; dealTokenResult then restarts, and
     * pausePlay clears it to drop that pending start.
     */
    private var startWhenTokenArrives = false

    /** The session of the user's last translated words: when it has been spoken, listening goes back to the other party. */
    private var selfSession = -1L

    /**
     * Runs on the binding. The footer adapter goes after the translations in one ConcatAdapter, so
     * it is always the last row. The screen stays on for the whole page.
     */
    override fun TranslateInteractionActivityBinding.initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        rvTranslateData.adapter = ConcatAdapter(translateAdapter, footerAdapter)
        rvRecognizeData.adapter = recognizeAdapter
        showLanguages(LanguageUtil.getCurrentSourceLanguageName(), LanguageUtil.getCurrentTargetLanguageName())
        clBottomRecognizeContainer.gone()
        tvTtsPlayTips.gone()
        // The back press asks for confirmation only while a session runs; otherwise the page just
        // closes.
        onBackPressedDispatcher.addCallback(this@TranslateInteractionActivity) {
            if (isTranslating) showExitDialog() else finish()
        }
    }

    /**
     * The other party's name goes to both top labels and to the recording prompt; the user's name
     * goes to the bottom labels and, highlighted, to the hold button.
     */
    private fun showLanguages(selfName: String, otherName: String) {
        mBinding.tvTopLanguage.text = otherName
        mBinding.tvOtherLanguage.text = otherName
        mBinding.tvOtherSpeaking.text = getString(commR.string.chat_translate_recording_xx).replace("XX", otherName)
        mBinding.tvBottomLanguage.text = selfName
        mBinding.tvSelfLanguage.text = selfName
        mBinding.btnSelfSpeaking.text = getSpannable(commR.string.chat_translate_hold_to_speak_xx, selfName)
    }

    /**
     * The touch listener below returns true and so takes every touch event without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        mBinding.ivBack.setOnClickListener(FinishClickListener(500, mBinding.ivBack, this))
        mBinding.ivPlay.setOnClickListener(PlayPauseClickListener(500, mBinding.ivPlay, this))
        mBinding.btnPlay.setOnClickListener(InteractionClickListener(this, 2))
        mBinding.tvTopLanguage.setOnClickListener(InteractionClickListener(this, 0))
        mBinding.tvBottomLanguage.setOnClickListener(InteractionClickListener(this, 1))
        mBinding.ivChangeFont.setOnClickListener {
            BottomFontSizeSettingFragment.newInstance().apply { setFontSizeUpdateListener(BottomFontSizeCallback(this@TranslateInteractionActivity)) }
                .show(supportFragmentManager, "BottomFontSizeSettingFragment")
        }
        mBinding.slNewTranslate.setOnClickListener(ScrollToBottomClickListener(500, mBinding.slNewTranslate, this))
        // ACTION_DOWN opens the panel only during a session, while UP or CANCEL always try to
        // close it; hideBottomDialog returns at once when the panel was never expanded. Because
        // the handler returns true, the button's own click handling never runs.
        mBinding.btnSelfSpeaking.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> if (isTranslating) showBottomDialog()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> hideBottomDialog()
            }
            true
        }
    }

    /**
     * The function references below are cast unchecked to (Any?) -> Unit so one observer type can
     * serve the differently typed LiveData.
     */
    @Suppress("UNCHECKED_CAST")
    override fun initObserve() {
        observeLiveData(mViewModel.durationInfoLiveData, DealDurationInfoCallback(this))
        observeLiveData(mViewModel.routesInfoLiveData, DealRoutesInfoCallback(this))
        observeLiveData(mViewModel.selfRecognizeLiveData, UpdateDialogContentCallback(this))
        observeLiveData(mViewModel.selfTranslateLiveData, UpdateTtsContentCallback(this))
        mViewModel.tokenLiveData.observe(this, TranslateInteractionFunctionObserver(TranslateInteractionDealTokenResultRef(this) as (Any?) -> Unit))
        mViewModel.playLiveData.observe(this, TranslateInteractionFunctionObserver(TranslateInteractionDealPlayResultRef(this) as (Any?) -> Unit))
        mViewModel.vadStatusLiveData.observe(this, TranslateInteractionFunctionObserver(TranslateInteractionDealVadStatusRef(this) as (Any?) -> Unit))
        mViewModel.speakLiveData.observe(this, TranslateInteractionFunctionObserver(TranslateInteractionUpdateTtsUiRef(this) as (Any?) -> Unit))
        // The translation list keeps only entries with non-empty text, while the recognition list
        // gets them all. The recognition list always follows the newest row, but the translation
        // list only follows it when already at the end; otherwise the new-translation button
        // appears.
        observeLiveData(mViewModel.otherMsgListLiveData) { list ->
            translateAdapter.submitList(list.filter { !it.text.isNullOrEmpty() })
            recognizeAdapter.submitList(list)
            RecycleViewUtil.scrollToBottom(mBinding.rvRecognizeData)
            if (mBinding.rvTranslateData.isScrollToBottom) RecycleViewUtil.scrollToBottomLast(mBinding.rvTranslateData)
            else startTipsAnimation(true)
        }
        observeLiveData(mViewModel.totalTimeLiveData) {
            // Splits a count into minutes and seconds with two-digit padding: 125 gives "02:05",
            // and 6000 gives "100:00" because minutes are not capped.
            mBinding.tvTimeTotal.text = String.format("%02d:%02d", it / 60, it % 60)
        }
        // Both time-report streams share one handler, which acts only on errors.
        observeLiveData(mViewModel.timeReportLiveData) { dealTimeReport(it) }
        observeLiveData(mViewModel.timeReportEndLiveData) { dealTimeReport(it) }
    }

    /**
     * These are called in order, once. The token is asked for here so the first start usually has
     * one ready.
     */
    override fun initRequestData() {
        mViewModel.initSDK()
        mViewModel.reqSwitchInfo()
        mViewModel.reqRoutesInfo()
        mViewModel.reqIdempotentToken()
        mViewModel.reqAllDurationInfo()
    }

    /** The highlighted form of the string [id] with its XX replaced by [name]. */
    fun getSpannable(@StringRes id: Int, name: String): CharSequence {
        // Only the first XX is found and highlighted. The span starts where XX stood, which holds
        // after replacing because the text before it is unchanged. For example, with "Hold to
        // speak XX" and name "English", at is 14 and the span covers 14 to 21.
        val text = getString(id)
        val at = text.indexOf("XX")
        // A string without XX is returned as is, with no span.
        if (at < 0) return text
        return SpannableStringBuilder(text.replace("XX", name)).apply {
            setSpan(ForegroundColorSpan(getColor(commR.color.color_FF097AEC)), at, at + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** Starts the conversation: a billed session with the server, then listening to the other party. */
    fun startPlay() {
        // Without the microphone permission nothing starts; the dialog explains the request first.
        if (!XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            showPermissionDialog(false)
            return
        }
        val current = token
        // No token yet: the start is put off and done by dealTokenResult once a token arrives.
        if (current == null) {
            startWhenTokenArrives = true
            mViewModel.reqIdempotentToken()
            return
        }
        // The token is consumed before the request, and the UI switches to the playing state
        // before the server answers; dealPlayResult undoes this on error.
        token = null
        updateTranslateStatus(true)
        mViewModel.reqStartPlay(current)
        startRecordingAfterActionEnd()
    }

    /**
     * Always clears a pending token start, even when no session runs; the rest is skipped when not
     * translating.
     */
    fun pausePlay() {
        startWhenTokenArrives = false
        if (!isTranslating) return
        updateTranslateStatus(false)
        // The user's panel is collapsed first so no own-speech state stays behind after the stop.
        hideBottomDialog()
        mViewModel.stopRecordAndTranslate()
        changeTopBackground(false)
        mBinding.ivRecording.cancelAnimation()
        mBinding.tvTtsPlayTips.gone()
        mBinding.clBottomRecognizeContainer.gone()
        mBinding.tvOtherSpeaking.gone()
    }

    /**
     * Keeps the two flags, the play button text and the footer state in step.
     */
    private fun updateTranslateStatus(playing: Boolean) {
        isTranslating = playing
        isPlaying = playing
        mBinding.btnPlay.text = getString(if (playing) commR.string.common_close else commR.string.common_open)
        footerAdapter.setState(
            if (playing) TranslateInteractionFooterAdapter.FooterState.Playing else TranslateInteractionFooterAdapter.FooterState.Stopped
        )
    }

    /** The first press on the play button: the start animation plays before the conversation starts. */
    fun showStartAnimation() {
        // The animation view is shown and played, and startPlay is called straight after in the
        // same call.
        mBinding.pagAnim.visible()
        mBinding.pagAnim.play()
        startPlay()
    }

    /** Shows (or hides) the "new translation below" button while the list is scrolled away from its end. */
    fun startTipsAnimation(show: Boolean) {
        if (show) mBinding.slNewTranslate.visible() else mBinding.slNewTranslate.gone()
    }

    /** The user holds the speak button: only the user's words are heard, shown in the bottom panel. */
    fun showBottomDialog() {
        // Repeated ACTION_DOWN events while already expanded do nothing, so recording is started
        // once per press.
        if (currentDialogStatus == BottomDialogStatus.Expanded) return
        currentDialogStatus = BottomDialogStatus.Expanded
        // The previous words are cleared before new recognition results fill the panel.
        mBinding.tvRecognize.text = ""
        mBinding.clBottomRecognizeContainer.visible()
        changeTopBackground(false)
        mBinding.tvOtherSpeaking.gone()
        // The argument true is passed for the user's own speech.
        mViewModel.startRecordAndTranslate(true)
    }

    /** The speak button is let go: the user's words end and their translation is spoken. */
    private fun hideBottomDialog() {
        // The panel stays visible here; updateTtsUi hides it once the user's translation has been
        // spoken.
        if (currentDialogStatus != BottomDialogStatus.Expanded) return
        currentDialogStatus = BottomDialogStatus.Collapsed
        mViewModel.endSelfSpeech()
    }

    /**
     * Both lists take the same size, so the two sides stay matched.
     */
    fun changeRvFontSize(size: FontSize) {
        translateAdapter.changeFontSize(size)
        recognizeAdapter.changeFontSize(size)
    }

    /** The top (other party's) area is lit while it is listened to. */
    fun changeTopBackground(listening: Boolean) {
        // One color marks listening to the other party and the other marks idle; this is also
        // called with false when the user takes over.
        mBinding.clTopContainer.setBackgroundColor(
            ContextCompat.getColor(this, if (listening) commR.color.color_FF097AEC else R.color.translate_color_FF8C8C8C)
        )
    }

    /**
     * The duration info is only logged here.
     */
    fun dealDurationInfo(state: StateData<DurationInfoBean>) {
        logD("dealDurationInfo ${state.status}")
    }

    fun dealRoutesInfoResult(state: StateData<IpRouteBean>) {
        // A success without data does nothing; any other status, not only errors, shows the error
        // toast.
        if (state.status == StateData.DataStatus.SUCCESS) state.data?.let { mViewModel.chooseBestHost(it) }
        else getString(commR.string.translate_common_error).showToast()
    }

    fun dealTokenResult(state: StateData<String>) {
        // Failed token requests are ignored, so a start put off in startPlay waits for the next
        // successful token.
        if (state.status != StateData.DataStatus.SUCCESS) return
        token = state.data
        // The flag is cleared before startPlay so the new token is used once and the start is not
        // repeated.
        if (startWhenTokenArrives) {
            startWhenTokenArrives = false
            startPlay()
        }
    }

    fun dealPlayResult(state: StateData<TranslateSessionBean>) {
        // A new token for the next start, whatever this one gave.
        mViewModel.reqIdempotentToken()
        when (state.status) {
            StateData.DataStatus.SUCCESS -> state.data?.let { mViewModel.onSessionStarted(it) }
            StateData.DataStatus.ERROR -> {
                // The UI went to playing in startPlay, so a failed start is rolled back here
                // before the message.
                pausePlay()
                // Only the duration-shortage code opens the purchase dialog; every other error
                // gets the generic toast.
                if (state.errCode == ReasonCodeEnum.DurationUnEnough.reasonCode) showDurationNotEnoughDialog()
                else getString(commR.string.translate_common_error).showToast()
            }
            else -> {}
        }
    }

    private fun dealTimeReport(state: StateData<Boolean>) {
        // Success and loading reports are ignored.
        if (state.status != StateData.DataStatus.ERROR) return
        TranslateInteractionPausePlayAction(this)()
        if (state.errCode == ReasonCodeEnum.DurationUnEnough.reasonCode) showDurationNotEnoughDialog()
    }

    /** The other party's voice came ([active]) or went. */
    fun dealVadStatus(active: Boolean) {
        // Voice activity is not shown outside a session or while the user holds the speak button.
        if (!isTranslating || currentDialogStatus == BottomDialogStatus.Expanded) return
        if (active) mBinding.ivRecording.playAnimation() else mBinding.ivRecording.pauseAnimation()
    }

    /** A translation is spoken: its words are highlighted; the user's, once spoken, hand back to the other party. */
    fun updateTtsUi(bean: SpeakMsgBean) {
        // The adapter gets every event, start and end, to move the highlight.
        translateAdapter.setSpeakText(bean)
        if (bean.isStart) {
            mBinding.tvTtsPlayTips.visible()
            return
        }
        mBinding.tvTtsPlayTips.gone()
        // Only the end of the user's own translation, matched by session id, hands control back.
        // The other party's translations and any end after a pause or a new press leave things as
        // they are. Until the first own translation selfSession is -1, so nothing matches.
        if (bean.session == selfSession && isTranslating && currentDialogStatus == BottomDialogStatus.Collapsed) {
            mBinding.clBottomRecognizeContainer.gone()
            startRecordingAfterActionEnd()
        }
    }

    /** What the user says, shown in the bottom panel while speaking. */
    fun updateDialogContent(bean: RecognizeResultBean) {
        mBinding.tvRecognize.text = bean.text
    }

    /** The translation of what the user said, shown under it while it is spoken to the other party. */
    fun updateTtsContent(bean: TranslateResultBean) {
        // The session is recorded so updateTtsUi can tell when this translation has been spoken.
        selfSession = bean.session
        mBinding.tvTtsPlayTips.text = bean.text
        mBinding.tvTtsPlayTips.visible()
    }

    fun intentToPermissionPage() {
        // Opens the system details page for this app's package, where the permission can be
        // granted by hand.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
    }

    fun requestAudioPermission() {
        // Asks for the microphone and starts only when every requested permission is granted.
        XXPermissions.with(this).permission(Manifest.permission.RECORD_AUDIO).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                if (all) startPlay()
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                // A plain refusal does nothing; only a lasting refusal offers the settings page.
                if (never) showPermissionDialog(true)
            }
        })
    }

    /** Asks for the microphone, or ([toSettings]) sends the user to the app's settings after a lasting refusal. */
    private fun showPermissionDialog(toSettings: Boolean) {
        // One dialog serves both cases; the text and the pair of listeners are picked by
        // toSettings.
        val dialog = Dialog(this, commR.style.comm_transparent_dialog)
        val binding = CommDialogConfirmCancelBinding.inflate(LayoutInflater.from(this))
        binding.vTitleTv.text = getString(commR.string.translate_permission_title)
        binding.vContentTv.text = getString(if (toSettings) commR.string.translate_permission_content else commR.string.trans_get_record_permission)
        binding.vConfirmTv.text = getString(commR.string.common_confirm)
        binding.vCancelTv.text = getString(commR.string.common_cancel)
        binding.vCloseIv.gone()
        binding.vConfirmTv.setOnClickListener(
            if (toSettings) PermissionDialogConfirmListener(dialog, this) else RequestPermissionsConfirmListener(dialog, this)
        )
        binding.vCancelTv.setOnClickListener(
            if (toSettings) PermissionDialogCancelListener(dialog) else RequestPermissionsCancelListener(dialog)
        )
        dialog.setContentView(binding.root)
        dialog.show()
    }

    private fun showExitDialog() {
        // A new dialog is built on every back press while translating; the confirm listener gets
        // the dialog and this activity.
        val dialog = Dialog(this, commR.style.comm_transparent_dialog)
        val binding = CommDialogConfirmCancelBinding.inflate(LayoutInflater.from(this))
        binding.vTitleTv.gone()
        binding.vCloseIv.gone()
        binding.vContentTv.text = getString(R.string.translate_exit_confirm_tip)
        binding.vConfirmTv.text = getString(commR.string.common_confirm)
        binding.vCancelTv.text = getString(commR.string.common_cancel)
        binding.vConfirmTv.setOnClickListener(ExitDialogConfirmListener(dialog, this))
        binding.vCancelTv.setOnClickListener(ExitDialogCancelListener(dialog))
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * The text is chosen once, on first use; the confirm button checks membership at click time:
     * members buy more time, others go to the subscription page.
     */
    private val durationDialogLazy = lazy {
        // Membership is read here only once, when the dialog is first built, so the text can
        // differ from the click-time check below.
        val content = getString(if (isMember()) R.string.translate_pay_for_duration else commR.string.modal_text_time_limit_reached)
        Dialog(this, commR.style.comm_transparent_dialog).apply {
            // The dialog can only be closed with its buttons, not by a touch outside.
            setCanceledOnTouchOutside(false)
            val binding = CommDialogNewStyleBinding.inflate(layoutInflater)
            binding.ivClose.setOnClickListener { dismiss() }
            binding.cbConfirm.setOnClickListener {
                // Members go to the pay page; others open the subscription page with argument 0.
                if (isMember()) startActivityByRoute("/module_mine/MinePayActivity") else startSubscriptionRecommendPage(0)
                dismiss()
            }
            binding.cbConfirm.text = getString(commR.string.common_ok)
            binding.flTitleContainer.addView(LayoutInflater.from(context).inflate(R.layout.translate_duration_tips_layout, null))
            binding.tvContent.text = content
            setContentView(binding.root)
        }
    }
    /**
     * Delegating to the kept Lazy object lets onDestroy ask isInitialized without building the
     * dialog.
     */
    private val durationDialog: Dialog by durationDialogLazy

    private fun showDurationNotEnoughDialog() {
        // One dialog instance is reused, and a second show while it is up is skipped.
        if (!durationDialog.isShowing) durationDialog.show()
    }

    override fun networkConnectChange(isConnected: Boolean) {
        // Runs in lifecycleScope, so the work is cancelled when the activity is destroyed.
        lifecycleScope.launch { handleNetworkConnectChange(isConnected) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioFocusEvent(event: AudioFocusEvent) {
        // Only a transient focus loss is handled; permanent loss and focus gain are ignored.
        if (event.focusChangeValue == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            lifecycleScope.launch { handleAudioFocusLoss(getSystemService(Context.AUDIO_SERVICE) as AudioManager) }
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to the
        // closing activity; the lazy check keeps this from creating a dialog just to close it.
        if (durationDialogLazy.isInitialized() && durationDialog.isShowing) durationDialog.dismiss()
        // Recording is stopped only when a session runs, as pausePlay would do.
        if (isTranslating) mViewModel.stopRecordAndTranslate()
        super.onDestroy()
    }

    /**
     * The functions here are JvmStatic so they can be called as static methods on the class.
     */
    companion object {
        /** The other party's language: picked in the bottom sheet. */
        @JvmStatic
        fun onOtherLanguageClick(activity: TranslateInteractionActivity, view: View) {
            // The sheet opens with the current target language code selected, and its callback
            // also gets the dialog.
            val dialog = ChangeLanguageBottomDialog.newInstance(ChangeLanguageBottomDialog.TYPE_OTHER, LanguageUtil.getCurrentTargetLanguageCode())
            dialog.setOnLanguageChangeListener(ChangeLanguageNameCallback(activity, dialog))
            dialog.show(activity.supportFragmentManager, "ChangeLanguageBottomDialog")
        }

        /** The user's own language: picked in the bottom sheet. */
        @JvmStatic
        fun onSelfLanguageClick(activity: TranslateInteractionActivity, view: View) {
            // The sheet opens with the current source language code selected.
            val dialog = ChangeLanguageBottomDialog.newInstance(ChangeLanguageBottomDialog.TYPE_SELF, LanguageUtil.getCurrentSourceLanguageCode())
            dialog.setOnLanguageChangeListener(BottomLanguageCallback(activity))
            dialog.show(activity.supportFragmentManager, "ChangeLanguageBottomDialog")
        }

        /** Starts or pauses the conversation. */
        @JvmStatic
        fun onPlayClick(activity: TranslateInteractionActivity, view: View) {
            // Toggles on isTranslating: a running session is paused, otherwise startPlay checks
            // the permission and the token.
            if (activity.isTranslating) activity.pausePlay() else activity.startPlay()
        }
    }
}
