/*
 * Handles a failed idempotent token request by logging it; no error state is posted to
 * tokenLiveData.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.utils.logE

internal fun TransViewModel.reqIdempotentTokenError(e: Throwable) {
    e.logE("reqIdempotentToken error...")
}
