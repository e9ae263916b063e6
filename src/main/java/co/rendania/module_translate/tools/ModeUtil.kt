/*
 * Wraps the speech singletons AiSpeechManager, RecordManager and OfflineManager behind one base
 * class for a translation mode. It keeps the current language pair in selfCode and otherCode,
 * which the offline calls read and the startMode overloads and updateLang set. Callers go through
 * enterMode first, which sets up log routing, creates the speech manager and builds the loss
 * statistics. A startMode overload then attaches a listener and chooses whether translation and
 * synthesis run, stopMode, pauseMode and resumeMode steer recording, and exitMode tears everything
 * down. The companion repeats the offline, playback and translation calls for callers that pass
 * the pair explicitly and hold no instance.
 */
package co.rendania.module_translate.tools

import android.content.Context
import co.rendania.speech.AiSpeechManager
import co.rendania.speech.AudioChannel
import co.rendania.speech.ISpeechConstant
import co.rendania.speech.OfflineManager
import co.rendania.speech.RecordManager
import co.rendania.speech.utils.AiSpeechLogUtil
import co.rendania.speech.utils.BleLossStatistics
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.constant.TmkProductType
import com.rendania.upup.comm.service.home.HomeServiceImplWrap
import com.rendania.upup.comm.utils.SoundUtil

open class ModeUtil {

    /**
     * Default language pair; both startMode overloads and updateLang overwrite it, so the offline
     * calls below always act on the most recently set pair.
     */
    var selfCode: String = "zh-CN"
    var otherCode: String = "en-US"
    var statistics: BleLossStatistics? = null

    /**
     * Mode label; it is open, so a subclass may supply its own.
     */
    open var modeDesc: String = "wt2(001/004)同传模式"

    var allowSwitchMic = true

    /**
     * Baseline VAD energy; setSensitivity always scales this base, not the engine's current value,
     * so repeated calls never compound.
     */
    var minVadEnergy = AudioChannel.defalutMinVadEnergy

    /**
     * Fetched once when the instance is constructed; nothing in this class refreshes it.
     */
    var mProduct: TmkProductType? = HomeServiceImplWrap.getUserProduct()

    fun isEnableOffline(): Boolean {
        return OfflineManager.getInstance().isEnable(selfCode, otherCode)
    }

    /**
     * 打开离线
     */
    fun openOffline(): OfflineManager.CheckResult {
        return OfflineManager.getInstance().openOffline(selfCode, otherCode)
    }

    /**
     * 关闭离线
     */
    fun closeOffline(): Boolean {
        logD("modeUtil 关闭离线")
        return OfflineManager.getInstance().closeOffline(selfCode, otherCode)
    }

    /**
     * 是否准备好离线引擎，也就是离线包是否下载完成并复制到相应的目录
     */
    fun isReadyOffline() {
        OfflineManager.getInstance().isReadyOffline(selfCode, otherCode)
    }

    /**
     * 当前语言对是否支持离线包下载
     */
    open fun isSupportOffline(): Boolean {
        return OfflineManager.getInstance().isSupport(selfCode, otherCode)
    }

    /**
     * 打开模式
     * open mode
     */
    open fun enterMode(context: Context, options: Map<String, Any>?) {
        // Re-reads the preference on every entry, so a toggle changed since the companion loaded
        // takes effect here.
        enableDebugAudioFile = SpUtils.getBoolean("IS_RECORD_AUDIO_OPEN", false)
        // Level 2 lets debug messages through; in the callback, any level other than 1 or 2
        // matches no branch and is dropped.
        AiSpeechLogUtil.setLogLevel(2)
        // level 1: error, level 2: debug
        AiSpeechLogUtil.setLogCallback { level, tag, msg, _ ->
            when (level) {
                1 -> logE(msg, tag)
                2 -> logD(msg, tag)
            }
        }
        // Creation is skipped only when debug status is on and a non-empty engine host IP is
        // stored; debug on with an empty host still creates the manager.
        if (!((SpUtils.getBoolean("IS_DEBUG_STATUS", false)) && (SpUtils.getString("TMK_ENGINE_HOST_IP", "")).isNotEmpty())) {
            AiSpeechManager.shareInstance()
                .create(context, "YOUR_AUTH_KEY")
        }
        // A new statistics object is built on every entry and replaces any earlier one.
        statistics = BleLossStatistics(context)
    }

    open fun enterMode(context: Context) {
        enterMode(context, null)
    }

    /**
     * 关闭模式，释放资源
     * close mode and release
     */
    open fun exitMode() {
        // Recording stops before the speech manager is destroyed, then offline is closed for the
        // pair currently held in the fields.
        RecordManager.shareInstance().stop()
        AiSpeechManager.shareInstance().destroy()
        closeOffline()
    }

    /**
     * 开始模式，启动回调
     */
    open fun startMode(listener: AiSpeechManager.Listener) {
        logD("startMode", "ModeUtil")
        // Reuses the stored pair, so this goes through the full two-language setup, including the
        // audio focus request.
        startMode(selfCode, otherCode, listener)
    }

    /**
     * 停止模式，停止回调
     */
    open fun stopMode() {
        logD("stopMode", "ModeUtil")
        // Unlike exitMode, the manager and offline engine stay alive; clearing the listener just
        // ends callbacks until startMode sets one again.
        RecordManager.shareInstance().stop()
        AiSpeechManager.shareInstance().setListener(null)
    }

    /**
     * 暂停模式，不清除资源
     */
    open fun pauseMode() {
        // Mutes every recorder, whereas pauseMode2 pauses only the USB recorder.
        RecordManager.shareInstance().muteAllRecorder()
    }

    /**
     * 恢复模式
     */
    open fun resumeMode() {
        RecordManager.shareInstance().unmuteAllRecorder()
    }

    open fun pauseMode2() {
        // Only the USB recorder is paused; any other recorder keeps running.
        RecordManager.shareInstance().pauseRecorder(ISpeechConstant.RECORDER.USB.toString())
    }

    open fun resumeMode2() {
        RecordManager.shareInstance().resumeRecorder(ISpeechConstant.RECORDER.USB.toString())
    }

    /**
     * 开始模式，启动回调
     */
    open fun startMode(selfCode: String, otherCode: String, listener: AiSpeechManager.Listener) {
        this.selfCode = selfCode
        this.otherCode = otherCode
        logD("开始模式，selfCode：" + selfCode + " otherCode：" + otherCode)
        AiSpeechManager.shareInstance().setListener(listener)
        AiSpeechManager.shareInstance().setTranslateDisabled(false)
        AiSpeechManager.shareInstance().setSynthesizeDisabled(false)
        // Both startMode overloads turn Opus on; only this one requests audio focus.
        AiSpeechManager.shareInstance().setUseOpus(true)
        SoundUtil.requestAudioFocus()
    }

    /**
     * 开始模式，启动回调
     */
    open fun startMode(selfCode: String, listener: AiSpeechManager.Listener) {
        // Single-language variant: otherCode keeps its previous value, and translation and
        // synthesis are disabled, leaving recognition only.
        this.selfCode = selfCode
        logD("开始模式，selfCode：" + selfCode + " otherCode：" + otherCode)
        AiSpeechManager.shareInstance().setListener(listener)
        AiSpeechManager.shareInstance().setTranslateDisabled(true)
        AiSpeechManager.shareInstance().setSynthesizeDisabled(true)
        AiSpeechManager.shareInstance().setUseOpus(true)
    }

    /**
     * 切换到指定的通道
     */
    open fun switchToChannel(chkey: String) {
        // Disabling everything first leaves chkey as the only enabled channel.
        AiSpeechManager.shareInstance().disableAllAudioChannel()
        AiSpeechManager.shareInstance().enableAudioChannel(chkey)
    }

    /**
     * 更新通道引擎参数
     */
    open fun updateChannel(options: Map<String, Any>) {
        AiSpeechManager.shareInstance().updateChannel(options)
    }

    /**
     * 更新语言
     */
    fun updateLang(selfCode: String, otherCode: String) {
        val channels =
            AiSpeechManager.shareInstance().audioChannels
        // A Self channel gets self→other and every other role gets the reverse; with
        // "zh-CN"/"en-US", Self translates zh-CN to en-US and all others en-US to zh-CN.
        for (channel in channels) {
            val role = channel.role
            if (role == AudioChannel.Role.Self.toString()) {
                channel.setSrcCode(selfCode)
                channel.setDstCode(otherCode)
            } else {
                channel.setSrcCode(otherCode)
                channel.setDstCode(selfCode)
            }
        }
        // The fields change after the channels, so offline calls made afterwards use the new pair.
        this.selfCode = selfCode
        this.otherCode = otherCode
    }

    fun getChannelsByRole(role: AudioChannel.Role): List<AudioChannel> {
        return AiSpeechManager.shareInstance().getAudioChannels(role.toString())
    }

    /**
     * 是否存在能用的通道
     */
    fun hasActiveChannel(): Boolean {
        // Returns on the first enabled channel; an empty channel list gives false.
        for (channel in AiSpeechManager.shareInstance().audioChannels) {
            if (channel.isEnabled) {
                return true
            }
        }
        return false
    }

    /**
     * 禁用所有通道
     */
    fun disableAllChannel() {
        AiSpeechManager.shareInstance().disableAllAudioChannel()
    }

    /**
     * 启用所有通道
     */
    fun enableAllChannel() {
        AiSpeechManager.shareInstance().enableAllAudioChannel()
    }

    fun enableChannel(chkey: String) {
        AiSpeechManager.shareInstance().enableAudioChannel(chkey)
    }

    fun isEnableChannel(chkey: String): Boolean {
        return AiSpeechManager.shareInstance().isEnableAudioChannel(chkey)
    }

    fun disableChannel(chkey: String) {
        AiSpeechManager.shareInstance().disableAudioChannel(chkey)
    }

    /**
     * text translation
     */
    fun translate(
        channel: AudioChannel,
        text: String,
        code: String,
        dstCode: String,
        callback: (String) -> Unit
    ) {
        // The lambda forwards the result to callback, then the trailing it returns that same value
        // to the manager.
        AiSpeechManager.shareInstance().translate(channel, text, code, dstCode) { callback(it); it }
    }

    /**
     * voice playback
     */
    fun playText(channel: AudioChannel, millis: Long, text: String, code: String, callback: (Long) -> Unit) {
        AiSpeechManager.shareInstance().playText(channel, millis, text, code) { callback(it); it }
    }

    /**
     * voice playback
     */
    fun playText(text: String, code: String, callback: () -> Unit) {
        // Stamps the request with the current time and plays on the phone speaker; the caller's
        // callback receives no arguments.
        AiSpeechManager.shareInstance().playText(System.currentTimeMillis(), text, code, ISpeechConstant.SPEAKER.PHONE.toString(), null) { callback() }
    }

    fun setSensitivity(factor: Float) {
        // The product is truncated by toInt: a base of 133 with factor 0.75 gives 99.75, sent as
        // 99.
        AiSpeechManager.shareInstance().setMinVadEnergy((minVadEnergy * factor).toInt())
    }

    fun setBreakTime(breakTime: Int) {
        // breakTime is passed through unchanged as the VAD end setting.
        AiSpeechManager.shareInstance().setVadEnd(breakTime)
    }

    companion object {
        const val TAG = "ModeUtil"
        /**
         * Initialised once when the companion loads; enterMode reloads it from preferences each
         * time.
         */
        var enableDebugAudioFile = SpUtils.getBoolean("IS_RECORD_AUDIO_OPEN", false)

        /**
         * The companion offline helpers act on the pair given as arguments and never touch an
         * instance's selfCode or otherCode.
         */
        fun closeOffline(selfCode: String, otherCode: String): Boolean {
            return OfflineManager.getInstance().closeOffline(selfCode, otherCode)
        }

        fun isEnableOffline(selfCode: String, otherCode: String): Boolean {
            return OfflineManager.getInstance().isEnable(selfCode, otherCode)
        }

        fun openOffline(selfCode: String, otherCode: String): OfflineManager.CheckResult {
            return OfflineManager.getInstance().openOffline(selfCode, otherCode)
        }

        fun isReadyOffline(
            selfCode: String,
            otherCode: String
        ): OfflineManager.CheckResult {
            return OfflineManager.getInstance().isReadyOffline(selfCode, otherCode)
        }

        /**
         * 当前语言对是否支持离线包下载
         */
        fun isSupportOffline(selfCode: String, otherCode: String): Boolean {
            return OfflineManager.getInstance().isSupport(selfCode, otherCode)
        }
        /**
         * voice playback
         */
        fun playText(text: String, code: String, speaker: String, extRole: String, callback: () -> Unit) {
            // Passes the manager's value back through it while the caller's callback gets no
            // arguments.
            AiSpeechManager.shareInstance().playText(text, code, speaker, extRole) { callback(); it }
        }
        /**
         * text translation
         */
        fun translate(
            text: String,
            code: String,
            dstCode: String,
            callback: (String) -> Unit
        ) {
            AiSpeechManager.shareInstance().translate(text, code, dstCode) { callback(it); it }
        }

        /**
         * Only flips the synthesis flag; a later two-language startMode sets it back to false, and
         * the single-language one sets it to true.
         */
        fun disableTtsAndPlay() {
            logD("关闭TTS")
            AiSpeechManager.shareInstance().setSynthesizeDisabled(true)
        }

        /**
         * Mirror of disableTtsAndPlay; a later single-language startMode disables synthesis again.
         */
        fun enableTtsAndPlay() {
            logD("开启TTS")
            AiSpeechManager.shareInstance().setSynthesizeDisabled(false)
        }
    }

}
