package com.rendania.upup.comm.net.helper

/**
 * The server's response codes. [ERROR] is the old API's failure; the others are the success
 * codes of the API versions (old, new, response envelope, QR-code login).
 */
enum class ResponseCodeEnum(override val code: Int, override val message: String) : IResponseCode {
    ERROR(500, "Server error"),
    SUCCESS(200, "Success"),
    NEW_SUCCESS(0, "Success"),
    RESP_SUCCESS(1, "Success"),
    QR_SUCCESS(202, "QR code scanned"),
}
