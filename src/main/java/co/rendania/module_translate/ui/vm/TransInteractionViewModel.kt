package co.rendania.module_translate.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.rendania.module_translate.constant.IpConstant
import co.rendania.module_translate.tools.ModeUtil
import co.rendania.module_translate.ui.repo.MsgBeanRepository
import co.rendania.module_translate.ui.repo.TranslateRepository
import co.rendania.speech.AiSpeechManager
import co.rendania.speech.AudioChannel
import co.rendania.speech.EngineHost
import co.rendania.speech.ISpeechConstant
import co.rendania.speech.SpeechResponse
import co.rendania.speech.SpeechSessionContext
import co.rendania.speech.jni.TmkCustomTranslationJni
import co.rendania.tmkengine.utils.DNSUtil
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.bean.CommonMsgBean
import com.rendania.upup.comm.bean.DurationInfoBean
import com.rendania.upup.comm.bean.IpRouteBean
import com.rendania.upup.comm.bean.MsgBean
import com.rendania.upup.comm.bean.RecognizeResultBean
import com.rendania.upup.comm.bean.SpeakMsgBean
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import com.rendania.upup.comm.bean.TranslateResultBean
import com.rendania.upup.comm.bean.TranslateSessionBean
import com.rendania.upup.comm.repo.CommRepository
import com.rendania.upup.comm.utils.LanguageUtil
import com.rendania.upup.comm.utils.TransManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import javax.inject.Inject

private const val TAG = "TransInteractionViewModel"

/**
 * View model of the face-to-face conversation: the session with the server (token, start, minute
 * reports), the engine route, and the speech session on the phone's microphone with one channel
 * per side. The other party's channel listens by default; while the user holds the speak button
 * only the user's channel does. Both channels' translations are spoken.
 */
@HiltViewModel
class TransInteractionViewModel @Inject constructor(
    private val translateRepo: TranslateRepository,
    private val commRepository: CommRepository,
    private val msgBeanRepo: MsgBeanRepository,
) : BaseViewModel() {

    val durationInfoLiveData = MutableLiveData<StateData<DurationInfoBean>>()
    val tokenLiveData = MutableLiveData<StateData<String>>()
    val routesInfoLiveData = MutableLiveData<StateData<IpRouteBean>>()
    val playLiveData = MutableLiveData<StateData<TranslateSessionBean>>()
    val timeReportLiveData = MutableLiveData<StateData<Boolean>>()
    val timeReportEndLiveData = MutableLiveData<StateData<Boolean>>()

    /** True while the other party's voice is detected. */
    val vadStatusLiveData = MutableLiveData<Boolean>()

    /** The other party's lines, one per session: what they said and its translation. */
    val otherMsgListLiveData = MutableLiveData<List<CommonMsgBean>>(emptyList())

    /** What the user says while holding the speak button. */
    val selfRecognizeLiveData = MutableLiveData<RecognizeResultBean>()

    /** The translation of what the user said, spoken to the other party. */
    val selfTranslateLiveData = MutableLiveData<TranslateResultBean>()

    /** A translation starts or ends being spoken. */
    val speakLiveData = MutableLiveData<SpeakMsgBean>()

    /** Seconds of the running session. */
    val totalTimeLiveData = MutableLiveData(0L)

    private val modeUtil = ModeUtil()
    private var timer: Job? = null
    private var session: TranslateSessionBean? = null
    private var recording = false
    private var history: TranslateHistoryEntity? = null

    /** Both sides' lines for the history record, in the order they were spoken, one per session. */
    private val spokenLines = mutableListOf<MsgBean>()

    /** Opens the speech engine and adds the two sides' channels on the phone's microphone. */
    fun initSDK() {
        modeUtil.enterMode(BaseApp.context())
        val self = LanguageUtil.getCurrentSourceLanguageCode()
        val other = LanguageUtil.getCurrentTargetLanguageCode()
        listOf(AudioChannel.Role.Self to (self to other), AudioChannel.Role.Other to (other to self)).forEach { (role, codes) ->
            AiSpeechManager.shareInstance().addChannel(
                hashMapOf<String, Any>(
                    "key" to role.toString(),
                    "role" to role.toString(),
                    "recorder" to ISpeechConstant.RECORDER.PHONE.toString(),
                    "speakerType" to ISpeechConstant.SPEAKER.PHONE.toString(),
                    "srcCode" to codes.first,
                    "dstCode" to codes.second,
                )
            )
        }
        modeUtil.updateLang(self, other)
        modeUtil.startMode(self, other, speechListener)
    }

    fun reqAllDurationInfo() {
        viewModelScope.launch {
            commRepository.requestAllDurationInfoBean()
                .catch { e ->
                    logE(e, "reqAllDurationInfo error...")
                    durationInfoLiveData.postValue(StateData.error(msg = "reqAllDurationInfo error"))
                }
                .collect(AllDurationInfoCollector(this@TransInteractionViewModel))
        }
    }

    fun reqRoutesInfo() {
        viewModelScope.launch {
            translateRepo.getRoutesInfo()
                .catch { e -> RoutesInfoErrorHandler(this@TransInteractionViewModel)(this, e) }
                .collect { bean ->
                    IpConstant.mIpRouteBean = bean
                    routesInfoLiveData.postValue(StateData.success(data = bean))
                }
        }
    }

    fun reqSwitchInfo() {
        viewModelScope.launch {
            translateRepo.getSwitchInfo()
                .catch { e -> SwitchInfoErrorHandler()(this, e) }
                .collect(SwitchInfoCollector)
        }
    }

    fun reqIdempotentToken() {
        viewModelScope.launch {
            translateRepo.getIdempotentToken()
                .catch { e -> IdempotentTokenErrorHandler()(this, e) }
                .collect { token -> tokenLiveData.postValue(StateData.success(data = token)) }
        }
    }

    /** Opens a billed session with [token]; the answer comes in [playLiveData]. */
    fun reqStartPlay(token: String) {
        viewModelScope.launch {
            translateRepo.requestStart(token)
                .catch { e -> StartPlayErrorHandler(this@TransInteractionViewModel)(this, e) }
                .collect(StartPlayCollector(this@TransInteractionViewModel))
        }
    }

    /** Charges the session up to now; [commitFlag] closes it. */
    fun reqTimeReport(commitFlag: Boolean) {
        val bean = session ?: return
        viewModelScope.launch {
            translateRepo.requestTimeReport(bean.id, bean.startTime, System.currentTimeMillis(), commitFlag, 0)
                .catch { e -> TimeReportErrorHandler(commitFlag, this@TransInteractionViewModel)(this, e) }
                .collect(TimeReportCollector(commitFlag, this@TransInteractionViewModel))
        }
    }

    /** Measures the routes' connect times and points the engine at the fastest. */
    fun chooseBestHost(bean: IpRouteBean) {
        viewModelScope.launch(Dispatchers.IO) {
            val hosts = bean.routes.map(RouteToEngineHost).toMutableList()
            DNSUtil.testConnectCost(hosts)
            val host = hosts.sortedWith(EngineHostConnectCostComparator).firstOrNull() ?: return@launch
            TransManager.setBestEngineInfo(host.ip to host.port)
            logD("set best ip = $host", TAG)
            setSpecificHost(host)
        }
    }

    fun setSpecificHost(host: EngineHost) {
        AiSpeechManager.shareInstance().setSpecificHost(host)
    }

    /** The server opened the session: the minute reports and the clock start with it. */
    fun onSessionStarted(bean: TranslateSessionBean) {
        session = bean
        timer?.cancel()
        timer = viewModelScope.launch {
            collectTimerTicks {
                val seconds = (totalTimeLiveData.value ?: 0L) + it / 1000
                totalTimeLiveData.value = seconds
                if (seconds % 60 == 0L) reqTimeReport(false)
            }
        }
    }

    /**
     * Listens to one side only: the user ([isSelf]) while the speak button is held, else the other
     * party. The microphone and the history record of the conversation start with the first call.
     */
    fun startRecordAndTranslate(isSelf: Boolean) {
        if (history == null) history = TranslateSessionEntityProvider.interaction()
        modeUtil.switchToChannel((if (isSelf) AudioChannel.Role.Self else AudioChannel.Role.Other).toString())
        if (!recording) {
            AiSpeechManager.shareInstance().startRecorder(ISpeechConstant.RECORDER.PHONE.toString(), DefaultRecorderOptions())
            recording = true
        }
        modeUtil.resumeMode()
    }

    /** The user let go of the speak button: their words end here and go on to translation and speech. */
    fun endSelfSpeech() {
        modeUtil.disableAllChannel()
    }

    /** Stops listening to both sides, stops the clock, closes the session with the server and saves it. */
    fun stopRecordAndTranslate() {
        modeUtil.disableAllChannel()
        modeUtil.pauseMode()
        timer?.cancel()
        timer = null
        reqTimeReport(true)
        session = null
        updateLastData()
    }

    /**
     * Saves both sides' lines (the user's once finished) and the session's time in the
     * conversation's history record.
     */
    private fun updateLastData() {
        val entity = history ?: return
        val messages = spokenLines.filter { !it.isSelf || it.recognizeResult.isLast }
            .map { it.copy(srcCode = it.recognizeResult.srcCode, dstCode = it.recognizeResult.dstCode) }
        if (messages.isEmpty()) return
        entity.messages = messages
        entity.durationTime = (totalTimeLiveData.value ?: 0L) * 1000
        msgBeanRepo.saveHistory(entity.deepCopy())
    }

    /**
     * A language was picked in the bottom sheet; the sheet has already stored [code] as its side's
     * language, so both sides' channels take the stored pair.
     */
    fun updateLanguage(code: String) {
        logD("updateLanguage $code", TAG)
        modeUtil.updateLang(LanguageUtil.getCurrentSourceLanguageCode(), LanguageUtil.getCurrentTargetLanguageCode())
    }

    override fun onCleared() {
        timer?.cancel()
        modeUtil.exitMode()
        super.onCleared()
    }

    private fun updateOther(session: Long, change: (CommonMsgBean) -> CommonMsgBean) {
        val list = otherMsgListLiveData.value.orEmpty()
        val old = list.firstOrNull { it.session == session }
        otherMsgListLiveData.value =
            if (old == null) list + change(CommonMsgBean(session = session)) else list.map { if (it === old) change(it) else it }
    }

    private fun spokenLine(isSelf: Boolean, session: Long) =
        spokenLines.firstOrNull { it.isSelf == isSelf && it.session == session }
            ?: MsgBean(session, isSelf = isSelf).also { spokenLines += it }

    /** The engine's callbacks, handed to the main thread. */
    private val speechListener = object : AiSpeechManager.Listener {
        private val self = AudioChannel.Role.Self.toString()

        private fun main(block: () -> Unit) {
            viewModelScope.launch(Dispatchers.Main) { block() }
        }

        override fun onActivity(channel: AudioChannel, session: Long, volume: Float) {}

        override fun onVadBegin(channel: AudioChannel, session: Long) {
            if (channel.key != self) main { vadStatusLiveData.value = true }
        }

        override fun onVadEnd(channel: AudioChannel, session: Long) {
            if (channel.key != self) main { vadStatusLiveData.value = false }
        }

        override fun onRecognizeResult(
            chkey: String?, session: Long, fromTxt: String?, toCode: String?, isLast: Boolean, text: String?,
            source: String?, ctResult: TmkCustomTranslationJni.TmkCustomTranslationResult?,
        ) {
            val result = RecognizeResultBean(chkey ?: "", session, fromTxt, toCode, isLast, text, source)
            main {
                spokenLine(chkey == self, session).recognizeResult = result
                if (chkey == self) selfRecognizeLiveData.value = result
                else updateOther(session) { it.copy(recognizeResult = result, isRecognize = true, isLast = isLast) }
            }
        }

        override fun onTranslateResult(
            chkey: String?, session: Long, isLast: Boolean, text: String?, source: String?,
            ctResult: TmkCustomTranslationJni.TmkCustomTranslationResult?,
        ) {
            val result = TranslateResultBean(chkey, session, isLast, text, source)
            main {
                spokenLine(chkey == self, session).translateResult = result
                if (chkey == self) selfTranslateLiveData.value = result
                else updateOther(session) { it.copy(translateResult = result, text = text, isLast = isLast) }
            }
        }

        override fun onSynthesizeCompleted(chkey: String?, session: Long, pcm: ByteArray?, source: String?) {}

        override fun onFinished(chkey: String?, session: Long, prevTaskType: Int, source: String?) {}

        override fun onError(chkey: String?, session: Long, errCode: Int, errMsg: String?) {
            logE("speech error $chkey $session $errCode $errMsg", TAG)
        }

        override fun onSpeakStart(chkey: String?, session: Long, text: String?, extDevice: String?, userData: Any?) {
            main { speakLiveData.value = SpeakMsgBean(true, text, session) }
        }

        override fun onSpeakEnd(chkey: String?, session: Long, text: String?, extDevice: String?, userData: Any?) {
            main { speakLiveData.value = SpeakMsgBean(false, text, session) }
        }

        override fun onSpeechTranslationResult(
            channel: AudioChannel?, context: SpeechSessionContext?, responseMessage: SpeechResponse.ResponseMessage?,
        ) {}
    }
}
