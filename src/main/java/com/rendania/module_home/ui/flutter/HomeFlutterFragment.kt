/*
 * Hosts the Flutter "home" route inside a native fragment and handles the events that Flutter
 * posts on the eventToHomeNative channel. onCreate registers a lazily built listener with
 * FlutterBoost, and onDestroy removes it through the saved remover, so events reach this fragment
 * only between those two calls. The listener passes each map entry to dealFlutterEvent, which
 * branches on the event name. Depending on the name, it shows language pickers, swaps or refreshes
 * the language pair, starts or stops TTS, opens native translate screens, or opens the Flutter
 * summarize page. Language changes and playback completion go back to Flutter as JSON on the
 * eventToFlutterHome channel.
 */
package com.rendania.module_home.ui.flutter

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import co.rendania.speech.AiSpeechManager
import com.google.gson.Gson
import com.idlefish.flutterboost.EventListener
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.ListenerRemover
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.therouter.TheRouter
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.bean.MsgBean
import com.rendania.upup.comm.dialog.ChangeLanguageBottomDialog
import com.rendania.upup.comm.flutter_boost.FlutterService
import com.rendania.upup.comm.flutter_boost.data.FlutterHomeModel
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import com.rendania.upup.comm.service.mine.MineServiceImplWrap
import com.rendania.upup.comm.service.trans.TransServiceImplWrap
import com.rendania.upup.comm.utils.LanguageUtil
import com.rendania.upup.comm.utils.TransManager
import com.rendania.upup.comm.utils.startTranslateTransaction
import kotlinx.coroutines.launch

private const val TAG = "HomeFlutterFragment"

class HomeFlutterFragment : FlutterBoostFragment() {

    /**
     * Built on first use in onCreate; since it is registered only for eventToHomeNative, the when
     * branch is the only path that does work, and any other name is only logged.
     */
    private val listener by lazy {
        EventListener { s, map ->
            logD("Flutter EventListener: $s, $map", TAG)
            when (s) {
                "eventToHomeNative" -> {
                    // Each entry value is dispatched as an event name, with the whole map as params
                    map!!.entries.forEach { entry ->
                        val method = entry.key as String
                        val params = entry.value
                        logD("Flutter Common event: $method, $params", TAG)
                        // For a map {a: "pushToRecordDetail", created: 42}, the value
                        // "pushToRecordDetail" selects its branch and reads created from the same
                        // map, while 42 matches no branch and does nothing.
                        dealFlutterEvent(params!!, map)
                    }
                }
            }
        }
    }
    /**
     * Null until onCreate registers the listener; onDestroy uses it to unregister.
     */
    private var remover: ListenerRemover? = null

    /**
     * 处理Flutter事件
     */

    fun dealFlutterEvent(method: Any?, params: Any?) {
        if (method == "refreshLanguage") {
            val mother = TransManager.getRecentlyUseMotherLanguage()
            val other = TransManager.getRecentlyUseForeignLanguage()
            logD("Flutter Refresh language: $mother, $other", TAG)
            // The foreign language is sent as the source and the mother language as the
            // destination, matching refreshLanguageCode(srcCode, dstCode).
            refreshLanguageCode(other, mother)
        } else if (method == "openLeftLanguageActionSheet") {
            // The left sheet starts from the recent foreign language; a pick replaces the source
            // code and keeps the last home mother language as the destination.
            val sheetDialog = ChangeLanguageBottomDialog.newInstance(1000, TransManager.getRecentlyUseForeignLanguage(), true)
            sheetDialog.setOnLanguageChangeListener { languageName, code ->
                logD("Flutter Change language: $languageName, $code", TAG)
                refreshLanguageCode(code, TransManager.getLastlyHomeUseLanguageMother())
            }
            // A show failure is logged instead of thrown, so one bad event does not crash the
            // listener.
            if (sheetDialog.dialog == null || !sheetDialog.dialog!!.isShowing) {
                try {
                    sheetDialog.show(childFragmentManager, "Left")
                } catch (e: Exception) {
                    logE(e, "BottomSheetDialogFragment show error tag = Left")
                }
            }
        } else if (method == "exchangeLeftAndRight") {
            val mother = TransManager.getRecentlyUseMotherLanguage()
            val other = TransManager.getRecentlyUseForeignLanguage()
            // Both languages are read before either save, so the swap loses neither value: the old
            // foreign language becomes the self side and the old mother language becomes the other
            // side.
            LanguageUtil.saveHomeLanguageByType(other, LanguageUtil.LanguageType.TYPE_SELF)
            LanguageUtil.saveHomeLanguageByType(mother, LanguageUtil.LanguageType.TYPE_OTHER)
            refreshLanguageCode(TransManager.getRecentlyUseForeignLanguage(), TransManager.getRecentlyUseMotherLanguage())
        } else if (method == "openRightLanguageActionSheet") {
            // Mirror of the left sheet: a pick replaces the destination code and keeps the last
            // home other language as the source.
            val sheetDialog = ChangeLanguageBottomDialog.newInstance(1001, TransManager.getRecentlyUseMotherLanguage(), true)
            sheetDialog.setOnLanguageChangeListener { languageName, code ->
                logD("Flutter Change language: $languageName, $code", TAG)
                refreshLanguageCode(TransManager.getLastlyHomeUseLanguageOther(), code)
            }
            if (sheetDialog.dialog == null || !sheetDialog.dialog!!.isShowing) {
                try {
                    sheetDialog.show(childFragmentManager, "Right")
                } catch (e: Exception) {
                    logE(e, "BottomSheetDialogFragment show error tag = Right")
                }
            }
        } else if (method == "pushToLiveTranslate") {
            // Speech workers and audio channels are stopped before leaving for a native translate
            // screen.
            stopTTS()
            TheRouter.build("/module_translate/TranslateActivityMain").navigation()
        } else if (method == "pushToFloatTranslate") {
            stopTTS()
            TheRouter.build("/module_translate/TranslateFloatActivity").navigation()
        } else if (method == "pushImageTranslation" || method == "openRecordingActionSheet") {

        } else if (method == "pushToRecordDetail") {
            // A created value that is not a Long leaves created null.
            val createId = (params as Map<*, *>)["created"]
            var created: Long? = null
            if (createId is Long) {
                created = createId
            }
            logD("Flutter Push to record detail,createId = $created,params = $params", TAG)
            MineServiceImplWrap.startHistoryDetailActivity(requireActivity(), created as Long)
        } else if (method == "pushToAiSummarize") {
            val createId = (params as Map<*, *>)["created"]
            val created = createId as Long
            // The record loads in lifecycleScope, so the load is cancelled if the fragment is
            // destroyed first; otherwise the summarize page opens with the loaded messages.
            lifecycleScope.launch {
                val data = TransServiceImplWrap.getSingleResult(created)
                logD("Flutter Push to AI summarize,params = $params,data = $data", TAG)
                openSummarizePage(created, data)
            }
        } else if (method == "pushToCamera") {
        } else if (method == "startPlayTTS") {
            // Audio channels are enabled before playback; stopTTS disables them again.
            AiSpeechManager.shareInstance().enableAllAudioChannel()
            val model = (params as Map<*, *>)["model"]
            var data: FlutterHomeModel? = null
            if (model != null) {
                val create = (model as Map<*, *>)["create"]
                // The completion event is built before playback and carries eventName playFinished
                // and the model's create value.
                val json = Gson().toJson(mapOf("eventName" to "playFinished", "create" to create))
                // The model map becomes a FlutterHomeModel through a Gson JSON round trip, which
                // maps keys to fields by name.
                data = Gson().fromJson(Gson().toJson(model), FlutterHomeModel::class.java)
                logD("TTS play start,model data = $data", TAG)
                TransServiceImplWrap.playText(data.originText, data.originLanguageCode) {
                    // Sent from lifecycleScope, so no completion event is posted once the
                    // fragment's lifecycle is destroyed.
                    lifecycleScope.launch {
                        FlutterService.sendEventToFlutter("eventToFlutterHome", json)
                    }
                }
            }
            // data stays null only when the event carried no model.
            if (data == null) {
                logE("TTS play start,data is null", TAG)
            }
        } else if (method == "stopPlayTTS") {
            // While startTranslateTransaction is true, stop requests from Flutter are only logged
            // and speech keeps running.
            if (!startTranslateTransaction) {
                stopTTS()
            } else {
                logE("start float or live translate, return", TAG)
            }
        } else if (method == "startPlayUserAudio") {
        } else if (method == "needLogin") {
            LoginServiceImplWrap.logout()
        }
    }

    /**
     * Joins the texts within each message with newlines and ends each message with one newline;
     * messages with texts [a, b] and [c] give "a\nb\nc\n", and empty data gives "". The result
     * opens the Flutter ai_summarize page with the session id sent as a string.
     */
    fun openSummarizePage(create: Long, data: List<MsgBean>) {
        val tempProceedings = StringBuilder()
        val langCodeSet = mutableSetOf<String>()
        data.forEach { item ->
            tempProceedings.append(item.recognizeResult.texts.joinToString("\n"))
            tempProceedings.append("\n")
        }
        val flutterBoost = FlutterBoost.instance()
        val params = mapOf(
            "sessionId" to create.toString(),
            "langCodeList" to langCodeSet.toList(),
            "dstCode" to TransServiceImplWrap.getDefaultOtherLan(),
            "proceedings" to tempProceedings.toString()
        )
        logD("Flutter Open summarize proceedings: $tempProceedings", TAG)
        val options = FlutterBoostRouteOptions.Builder().pageName("ai_summarize").arguments(params).build()
        // The safe call means nothing opens if FlutterBoost.instance() returns null.
        flutterBoost?.open(options)
    }

    /**
     * Wraps the pair in a topLanguage card and sends it as JSON on eventToFlutterHome.
     */
    private fun refreshLanguageCode(srcCode: String, dstCode: String) {
        val data = FlutterHomeModel(
            type = FlutterHomeModel.HomeCardType.topLanguage,
            originLanguageCode = srcCode,
            dstLanguageCode = dstCode
        )
        val json = Gson().toJson(data, FlutterHomeModel::class.java)
        logD("Flutter Refresh language: $json", TAG)
        FlutterService.sendEventToFlutter("eventToFlutterHome", json)
    }

    /**
     * Stops all workers before disabling the audio channels that startPlayTTS enables.
     */
    private fun stopTTS() {
        AiSpeechManager.shareInstance().stopAllWorker()
        AiSpeechManager.shareInstance().disableAllAudioChannel()
    }

    /**
     * Route name Flutter shows when this container starts.
     */
    override fun getInitialRoute(): String {
        return "home"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts until onDestroy removes it.
        remover = FlutterBoost.instance().addEventListener("eventToHomeNative", listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After removal, Flutter events no longer call into this destroyed fragment.
        remover?.remove()
    }

    override fun onResume() {
        super.onResume()
        logD("HomeFlutterFragment onResume", TAG)
        // create is called on every resume, not only the first.
        AiSpeechManager.shareInstance().create(BaseApp.context(), "YOUR_SPEECH_SDK_KEY")
    }
}
