/*
 * Handles a failed switch-info request by logging it only, leaving the speech settings untouched.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.bean.SwitchBean
import kotlinx.coroutines.flow.FlowCollector

private class ReqSwitchInfoErrorHandler : (FlowCollector<SwitchBean>, Throwable) -> Unit {
    override fun invoke(collector: FlowCollector<SwitchBean>, it: Throwable) {
        logE(it, "reqSwitchInfo error...")
    }
}
