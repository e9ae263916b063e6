/*
 * Handles a failed token request by logging the throwable only; nothing is posted to any LiveData.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.utils.logE
import kotlinx.coroutines.flow.FlowCollector

class IdempotentTokenErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        logE(e, "reqIdempotentToken error...")
    }
}
