/*
 * Runs the speech translation session. initSDK, the route and token requests and
 * startRecordAndTranslate set it up. The speech listener moves engine callbacks to the main thread
 * and keeps one row per utterance session in _msgListLiveData, where recognized and translated
 * chunks gather. Server requests run as flows in viewModelScope; their results go to collector and
 * error-handler objects that set the StateData live data. Failed routes, token, start and
 * final-report requests set the retry flags, and timeUpRetry resends routes and token at each
 * whole minute. updateLastData writes the rows and time into the history record.
 */
package co.rendania.module_translate.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.rendania.module_translate.`in`.ITimerEndCallback
import co.rendania.module_translate.constant.IpConstant
import co.rendania.module_translate.tools.ModeUtil
import co.rendania.module_translate.tools.TranslateManager
import co.rendania.module_translate.ui.repo.MsgBeanRepository
import co.rendania.module_translate.ui.repo.TranslateRepository
import co.rendania.module_translate.ui.vm.chooseBestHost as measureAndChooseBestHost
import co.rendania.module_translate.util.TimerHelper
import co.rendania.speech.AiSpeechManager
import co.rendania.speech.AudioChannel
import co.rendania.speech.EngineHost
import co.rendania.speech.ISpeechConstant
import co.rendania.speech.SpeechResponse
import co.rendania.speech.SpeechSessionContext
import co.rendania.speech.jni.TmkCustomTranslationJni.TmkCustomTranslationResult
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.bean.DurationInfoBean
import com.rendania.upup.comm.bean.IpRouteBean
import com.rendania.upup.comm.bean.MsgBean
import com.rendania.upup.comm.bean.RecognizeResultBean
import com.rendania.upup.comm.bean.Route
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import com.rendania.upup.comm.bean.TranslateResultBean
import com.rendania.upup.comm.bean.TranslateSessionBean
import com.rendania.upup.comm.net.helper.ReasonException
import com.rendania.upup.comm.repo.CommRepository
import com.rendania.upup.comm.utils.LanguageUtil
import com.rendania.upup.comm.utils.TransManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 悬浮字幕 view model: the server session (token, newCost, per-minute and final updateCost), the
 * engine routes, the speech session through [ModeUtil] with the recognized and translated text in
 * [msgListLiveData], the no-sound timer, and the session's history record.
 */
@HiltViewModel
class TransFloatViewModel @Inject constructor(
    private val translateRepo: TranslateRepository,
    private val commRepository: CommRepository,
    private val msgBeanRepo: MsgBeanRepository
) : BaseViewModel() {

    /** The language heard (the "other" language of the translate screens). */
    var srcCode: String = TransManager.getLastlyUseLanguageOther()

    /** The language the speech is translated into (the own language). */
    var dstCode: String = TransManager.getLastlyUseLanguageMother()

    /** Session time in ms, advanced by the page's timer. */
    var totalTime: Long = 0L

    /**
     * Internal and mutable so other code of this module can write rows. Here the list is replaced
     * rather than changed in place, so observers get a new list on each update.
     */
    internal val _msgListLiveData = MutableLiveData<List<MsgBean>>(emptyList())
    val msgListLiveData: LiveData<List<MsgBean>> get() = _msgListLiveData
    /**
     * These are set by the collectors and error handlers that the requests below pass this view
     * model to.
     */
    val timeReportEndLiveData = MutableLiveData<StateData<Boolean>>()
    val timeReportLiveData = MutableLiveData<StateData<Boolean>>()
    val routesInfoLiveData = MutableLiveData<StateData<IpRouteBean>>()
    val tokenLiveData = MutableLiveData<StateData<String>>()
    val playLiveData = MutableLiveData<StateData<TranslateSessionBean>>()
    val durationInfoLiveData = MutableLiveData<StateData<DurationInfoBean>>()

    /** Set while the last routes request failed; the page retries it on reconnect. */
    var routesRetryModel = false

    /** Set while the last token request failed. */
    var reqTokenErrorModel = false

    /** Set while the last start (newCost) failed for another reason than the server's. */
    var reqPlayErrorModel = false

    /** Set while the last final time report failed. */
    var reqPlayEndErrorModel = false

    private val modeUtil = ModeUtil()
    private val timerHelper = TimerHelper()
    /**
     * Null until setTimerEndCallback. The timer receives whatever is set at each start.
     */
    private var timerEndCallback: ITimerEndCallback? = null
    private var channelKey: String? = null
    /**
     * Made at the first start and kept through pauses and restarts, so one view model yields one
     * history record.
     */
    private var history: TranslateHistoryEntity? = null

    /**
     * Returns the Job so the caller can cancel the ticking.
     */
    fun timerJob(onTick: (Long) -> Unit): Job = viewModelScope.launch { collectTimerJob(onTick) }

    /** Each whole minute of the session, the requests that failed (routes, token) are sent again. */
    fun timeUpRetry(total: Long) {
        // Only exact whole minutes get past this check. For example, 120000 ms retries and 125000
        // ms returns.
        if (total % 60000 != 0L) return
        if (routesRetryModel) retryReqRoutesInfoService()
        if (reqTokenErrorModel) retryReqTokenService()
    }

    fun reqTimeReport(id: Long, startTime: String, endTime: Long, commitFlag: Boolean) {
        viewModelScope.launch {
            translateRepo.requestTimeReport(id, startTime, endTime, commitFlag, 0)
                .catch {
                    // Only the final report (commitFlag true) sets or clears this flag; per-minute
                    // reports leave it alone.
                    if (commitFlag) reqPlayEndErrorModel = true
                    ReqTimeReportErrorHandler(commitFlag, this@TransFloatViewModel)(this, it)
                }
                .collect {
                    if (commitFlag) reqPlayEndErrorModel = false
                    ReqTimeReportCollector(commitFlag, this@TransFloatViewModel).emit(it)
                }
        }
    }

    fun reqTimeReportEnd(id: Long, startTime: String, endTime: Long) =
        reqTimeReport(id, startTime, endTime, true)

    fun reqStartPlay(token: String) {
        viewModelScope.launch {
            translateRepo.requestStart(token)
                .catch {
                    // A ReasonException leaves the flag false; any other failure sets it.
                    reqPlayErrorModel = it !is ReasonException
                    ReqStartPlayErrorHandler(this@TransFloatViewModel)(this, it)
                }
                .collect {
                    reqPlayErrorModel = false
                    ReqStartPlaySuccessCollector(this@TransFloatViewModel).emit(it)
                }
        }
    }

    /** Ends a session whose final report failed: the recorder stops before the report is sent again. */
    fun reqStopPlay() {
        // Only the phone recorder stops; the mode and the timer are left as they are.
        AiSpeechManager.shareInstance().stopRecorder(ISpeechConstant.RECORDER.PHONE.toString())
    }

    /** Starts the speech session on the phone microphone, and the history record of the session. */
    fun startRecordAndTranslate() {
        // An existing record is reused, so a restarted session adds to the same record.
        if (history == null) history = TranslateSessionEntityProvider()
        modeUtil.startMode(srcCode, dstCode, speechListener)
        // The recorder is keyed by the phone recorder's name, the same key that pauseRecorder and
        // reqStopPlay stop.
        AiSpeechManager.shareInstance()
            .startRecorder(ISpeechConstant.RECORDER.PHONE.toString(), DefaultRecorderOptions())
        timerHelper.starTimer(timerEndCallback, true)
    }

    fun stopRecordAndTranslate() {
        // Resets the timer, then exits the mode, which ends both the countdown and the speech
        // session. pauseRecorder instead stops only the recorder and keeps the mode.
        timerHelper.resetTimer(true)
        modeUtil.exitMode()
    }

    fun pauseRecorder() {
        AiSpeechManager.shareInstance().stopRecorder(ISpeechConstant.RECORDER.PHONE.toString())
        timerHelper.resetTimer(true)
    }

    fun pauseTimerEndJob() {
        timerHelper.resetTimer(true)
    }

    /** Saves the session's messages and time in its history record. */
    fun updateLastData() {
        // Nothing is saved without a started session or with no rows; for example, a session
        // stopped before any speech writes no record.
        val entity = history ?: return
        val messages = _msgListLiveData.value.orEmpty()
        if (messages.isEmpty()) return
        entity.messages = messages
        entity.durationTime = totalTime
        // The repository gets the result of deepCopy, not the live record, which keeps changing
        // here while the save runs on the repository's IO scope.
        msgBeanRepo.saveHistory(entity.deepCopy())
    }

    /** Takes the languages the language sheet stored. */
    fun updateLanguage(code: String) {
        // code is only logged; the languages come from LanguageUtil.
        logD("updateLanguage code = $code")
        // The current source code goes in as motherCode and so becomes dstCode; the target code
        // becomes srcCode.
        updateLanguage(
            LanguageUtil.getCurrentSourceLanguageCode(),
            LanguageUtil.getCurrentTargetLanguageCode()
        )
    }

    /** [motherCode] is what the speech is translated into, [otherCode] the language heard. */
    fun updateLanguage(motherCode: String, otherCode: String) {
        dstCode = motherCode
        srcCode = otherCode
        // Passes the new pair to the running mode as well.
        modeUtil.updateLang(srcCode, dstCode)
    }

    fun setTimerEndCallback(callback: ITimerEndCallback) {
        timerEndCallback = callback
    }

    fun setIpRoutes(ip: String, port: Int) {
        // Stored first, so dealRouteInfoByCache can reuse this route in a later session.
        TranslateManager.saveRouteInfo(Route(ip, port))
        setSpecificHost(EngineHost(ip, port))
    }

    fun chooseBestHost(ipRouteBean: IpRouteBean) {
        // Runs on the IO dispatcher; a failure is only logged.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The import alias gives the package-level chooseBestHost another name, so this
                // call does not resolve to this member of the same name and call itself.
                measureAndChooseBestHost(ipRouteBean)
            } catch (e: Exception) {
                logE(e, "chooseBestHost error...")
            }
        }
    }

    fun setSpecificHost(host: EngineHost) {
        AiSpeechManager.shareInstance().setSpecificHost(host)
    }

    /** Creates the engine and the channel that hears [srcCode] and translates into [dstCode]. */
    fun initSDK() {
        // The mode is entered with the application context before the channel is added.
        modeUtil.enterMode(BaseApp.context())
        val options: HashMap<String, Any> = selfOptionsChannelInitializer()
        // srcCode and dstCode overwrite any values the initializer put under these keys.
        options["srcCode"] = srcCode
        options["dstCode"] = dstCode
        channelKey = AiSpeechManager.shareInstance().addChannel(options)
    }

    fun reqSwitchInfo() {
        viewModelScope.launch {
            translateRepo.getSwitchInfo()
                .catch { handleReqSwitchInfoError(it) }
                .collect(ReqSwitchInfoCollector)
        }
    }

    /** Uses the route kept from an earlier session at once, then asks the server for the routes. */
    fun dealRouteInfoByCache() {
        // The default route of the in-memory routes wins over the stored route. With neither, no
        // host is set and only the request goes out.
        val cached = IpConstant.mIpRouteBean?.defaultRoute ?: TranslateManager.getRouteInfo()
        cached?.let { setSpecificHost(EngineHost(it.ip, it.port)) }
        reqRoutesInfo()
    }

    private fun reqRoutesInfo() {
        viewModelScope.launch {
            translateRepo.getRoutesInfo()
                .catch {
                    // While this flag holds, timeUpRetry sends the request again at the next whole
                    // minute.
                    routesRetryModel = true
                    onRoutesInfoError(it)
                }
                .collect {
                    routesRetryModel = false
                    RoutesInfoCollector(this@TransFloatViewModel).emit(it)
                }
        }
    }

    fun reqIdempotentToken() {
        viewModelScope.launch {
            translateRepo.getIdempotentToken()
                .catch {
                    // Follows the same retry rule as the routes request.
                    reqTokenErrorModel = true
                    onIdempotentTokenError(it)
                }
                .collect {
                    reqTokenErrorModel = false
                    IdempotentTokenCollector(this@TransFloatViewModel).emit(it)
                }
        }
    }

    fun reqAllDurationInfo() {
        viewModelScope.launch {
            commRepository.requestAllDurationInfoBean()
                .catch { onDurationInfoError(it) }
                .onCompletion { endDurationLoading() }
                .collect(DurationInfoCollector(this@TransFloatViewModel))
        }
    }

    /**
     * Called by timeUpRetry.
     */
    fun retryReqRoutesInfoService() = reqRoutesInfo()

    fun retryReqTokenService() = reqIdempotentToken()

    /** Adds the row of a new utterance, unless it has one. Main thread only. */
    private fun addMsg(chkey: String?, session: Long) {
        val list = _msgListLiveData.value.orEmpty()
        // Several callbacks of one utterance call this, and only the first makes its row. For
        // example, if recognize and translate results both arrive for session 7, the second finds
        // the row and returns.
        if (list.any { it.session == session }) return
        // The row keeps the languages current when it was created, so later language changes do
        // not relabel it. A null chkey becomes an empty string only on the recognize side.
        _msgListLiveData.value = list + MsgBean(
            session = session,
            recognizeResult = RecognizeResultBean(chkey = chkey ?: "", session = session, text = "", texts = emptyList()),
            translateResult = TranslateResultBean(chkey = chkey, session = session, text = "", texts = emptyList()),
            srcCode = srcCode,
            dstCode = dstCode
        )
    }

    /** Puts a translation chunk into its row; a partial chunk replaces the one before it. */
    private fun processTranslateUpdate(text: String?, session: Long, isLast: Boolean, engine: String?) {
        _msgListLiveData.value = _msgListLiveData.value.orEmpty().map { bean ->
            if (bean.session != session) return@map bean
            val result = bean.translateResult
            val texts = result.texts.toMutableList().apply {
                // A chunk that follows a non-final one replaces it. For example, texts [Hello,
                // Wor] with isLast false, then the final chunk World, gives [Hello, World] and the
                // text HelloWorld. A chunk that follows a final one is appended.
                if (!result.isLast && isNotEmpty()) removeAt(lastIndex)
                add(text ?: "")
            }
            // A null engine keeps the engine already on the row.
            bean.copy(
                translateResult = result.copy(
                    isLast = isLast, text = texts.joinToString(""), texts = texts, engine = engine ?: result.engine
                )
            )
        }
    }

    /**
     * The engine may call these off the main thread. The handlers that touch rows or the timer
     * launch on Dispatchers.Main, where LiveData.value may be set.
     */
    private val speechListener = object : AiSpeechManager.Listener {
        override fun onActivity(channel: AudioChannel, session: Long, volume: Float) {
        }

        override fun onVadBegin(channel: AudioChannel, session: Long) {
            viewModelScope.launch(Dispatchers.Main) {
                // Voice heard: the no-sound countdown starts again.
                timerHelper.resetTimer()
                timerHelper.starTimer(timerEndCallback, false)
                // A row is made as soon as speech starts, before any text arrives.
                addMsg(channel.key, session)
            }
        }

        override fun onVadEnd(channel: AudioChannel, session: Long) {
        }

        override fun onRecognizeResult(
            chkey: String?, session: Long, fromTxt: String?, toCode: String?, isLast: Boolean,
            text: String?, source: String?, ctResult: TmkCustomTranslationResult?
        ) {
            viewModelScope.launch(Dispatchers.Main) {
                // Makes the row first in case no VAD begin came for this session.
                addMsg(chkey, session)
                processRecognizeUpdate(text, session, chkey, srcCode, dstCode, source, isLast)
            }
        }

        override fun onTranslateResult(
            chkey: String?, session: Long, isLast: Boolean, text: String?, source: String?,
            ctResult: TmkCustomTranslationResult?
        ) {
            viewModelScope.launch(Dispatchers.Main) {
                addMsg(chkey, session)
                // The callback's source is stored as the row's engine.
                processTranslateUpdate(text, session, isLast, source)
            }
        }

        override fun onSynthesizeCompleted(chkey: String?, session: Long, pcm: ByteArray?, source: String?) {
        }

        override fun onFinished(chkey: String?, session: Long, prevTaskType: Int, source: String?) {
        }

        override fun onError(chkey: String?, session: Long, errCode: Int, errMsg: String?) {
            // Errors are only logged; the session and its rows stay as they are.
            logE("speech error chkey = $chkey, session = $session, code = $errCode, $errMsg")
        }

        override fun onSpeakStart(chkey: String?, session: Long, text: String?, extDevice: String?, userData: Any?) {
        }

        override fun onSpeakEnd(chkey: String?, session: Long, text: String?, extDevice: String?, userData: Any?) {
        }

        override fun onSpeechTranslationResult(
            channel: AudioChannel?, context: SpeechSessionContext?, responseMessage: SpeechResponse.ResponseMessage?
        ) {
        }
    }
}
