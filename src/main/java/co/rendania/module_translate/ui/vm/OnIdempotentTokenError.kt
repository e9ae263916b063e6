/*
 * Only logs a token request failure and leaves all LiveData untouched.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.utils.logE

internal suspend fun onIdempotentTokenError(e: Throwable) {
    logE(e, "reqIdempotentToken error...")
}
