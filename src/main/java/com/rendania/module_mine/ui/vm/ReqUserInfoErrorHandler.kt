/*
 * Logs a user-info flow failure's message, using "error" when it is null, and emits nothing.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.model.UserBean
import kotlinx.coroutines.flow.FlowCollector

internal class ReqUserInfoErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<UserBean>, e: Throwable) {
        logE(e.message ?: "error")
    }

}
