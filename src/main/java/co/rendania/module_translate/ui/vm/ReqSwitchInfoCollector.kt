/*
 * Applies each switch-info result to the shared AiSpeechManager, setting speech translation and
 * OPUS use; being private, the object is reachable only from this file.
 */
package co.rendania.module_translate.ui.vm

import co.rendania.speech.AiSpeechManager
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.bean.SwitchBean
import kotlinx.coroutines.flow.FlowCollector

private object TranslateReqSwitchInfoCollector : FlowCollector<SwitchBean> {
    override suspend fun emit(value: SwitchBean) {
        logD("reqSwitchInfo = $value")
        AiSpeechManager.shareInstance().enableSpeechTranslation(value.speechTranslation)
        AiSpeechManager.shareInstance().setUseOpus(value.opus) // 设置是否使用OPUS
    }
}
