/*
 * Handles a failed switch request by logging it only, so the speech manager's settings are left
 * unchanged.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.bean.SwitchBean
import kotlinx.coroutines.flow.FlowCollector

class SwitchInfoErrorHandler() {
    suspend operator fun invoke(collector: FlowCollector<SwitchBean>, e: Throwable) {
        logE(e, "reqSwitchInfo error...")
    }
}
