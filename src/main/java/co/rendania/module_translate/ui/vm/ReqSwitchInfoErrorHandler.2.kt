/*
 * Logs a failed switch-info request; nothing is emitted, so speech settings keep their previous
 * values.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.bean.SwitchBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SwitchBean>.handleReqSwitchInfoError(e: Throwable) {
    logE(e, "reqSwitchInfo error...")
}
