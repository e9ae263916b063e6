/*
 * Turns the server's result codes into either a call to successBlock or a thrown exception, so
 * callers write only the success path. One overload checks a bare code and message against
 * ResponseCodeEnum. The other takes a whole BaseResponse and throws ReasonException with the
 * response data attached. Any exception from successBlock propagates to the caller.
 */
package com.rendania.upup.comm.net.helper

import com.rendania.upup.base.utils.showDebugToast
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.comm.base.BaseResponse

/**
 * JvmOverloads adds a Java overload without successBlock, which then does nothing.
 */
@JvmOverloads
suspend fun responseCodeExceptionHandler(
    success: Boolean,
    code: Int,
    msg: String?,
    successBlock: suspend () -> Unit = {}
) {
    with(code) {
        when {
            (this == ResponseCodeEnum.ERROR.code) -> {
                // Only the ERROR code shows a toast, falling back to ERROR's own message when msg
                // is null; other unknown codes throw without one.
                showToast(msg ?: ResponseCodeEnum.ERROR.message)
                throw ResponseException(
                    ResponseCodeEnum.ERROR,
                    msg.orEmpty()
                )
            }

            (this == ResponseCodeEnum.SUCCESS.code) -> {
                successBlock()
            }

            (this == ResponseCodeEnum.NEW_SUCCESS.code) -> {
                successBlock()
            }

            (this == ResponseCodeEnum.RESP_SUCCESS.code) -> {
                successBlock()
            }

            else -> {
                throw ResponseException(
                    ResponseCodeEnum.ERROR,
                    msg.orEmpty()
                )
            }
        }
    }

}

@JvmOverloads
suspend fun <T> responseCodeExceptionHandler(
    response: BaseResponse<T>,
    successBlock: suspend () -> Unit = {},
) {
    with(response) {
        // A true success flag or a message of exactly "success" wins before reasonCode is read.
        if (success ||  message == "success") {
            successBlock()
            return
        }

        when {
            // Unlike the code-based overload, QR_SUCCESS also counts as success here.
            reasonCode==ResponseCodeEnum.SUCCESS.code || reasonCode==ResponseCodeEnum.NEW_SUCCESS.code || reasonCode==ResponseCodeEnum.RESP_SUCCESS.code || reasonCode==ResponseCodeEnum.QR_SUCCESS.code -> {
                successBlock()
            }

            else -> {
                showDebugToast(reason+"($reasonCode)")
                // A null reasonCode becomes -1 and a null reason becomes "no reason".
                throw ReasonException(
                    reasonCode ?: -1,
                    reason ?: "no reason",
                    data
                )
            }
        }
    }

}
