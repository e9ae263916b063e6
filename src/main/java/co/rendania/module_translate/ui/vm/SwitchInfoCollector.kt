/*
 * Applies each switch result to the shared AiSpeechManager instance after logging it: the bean's
 * flags turn speech translation and Opus use on or off.
 */
package co.rendania.module_translate.ui.vm

import co.rendania.speech.AiSpeechManager
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.bean.SwitchBean
import kotlinx.coroutines.flow.FlowCollector

object SwitchInfoCollector : FlowCollector<SwitchBean> {
    override suspend fun emit(value: SwitchBean) {
        logD("reqSwitchInfo = $value")
        AiSpeechManager.shareInstance().enableSpeechTranslation(value.speechTranslation)
        AiSpeechManager.shareInstance().setUseOpus(value.opus)
    }
}
