/*
 * Wraps a payload with a status, error code and message, so observers can tell loading, success
 * and failure apart; the companion factories set the status and leave the other fields at their
 * defaults.
 */
package com.rendania.upup.base.mvvm.vm

data class StateData<T>(val status: DataStatus, val errCode: Int? = -1, val data: T?, val message: String = ""){
    enum class DataStatus {
        /**
         * 状态通知-创建
         */
        CREATED,

        /**
         * 状态通知-成功
         */
        SUCCESS,

        /**
         * 状态通知-失败
         */
        ERROR,

        /**
         * 状态通知-加载中
         */
        LOADING,

        /**
         * 状态通知-完成
         */
        COMPLETE
    }

    companion object {
        fun <T> success(data: T?): StateData<T> {
            return StateData(DataStatus.SUCCESS, data = data)
        }

        /**
         * Only this factory sets errCode; success and loading keep the default -1 and an empty
         * message.
         */
        fun <T> error(code: Int = -1, msg: String, data: T? = null): StateData<T> {
            return StateData(DataStatus.ERROR, errCode = code, message = msg, data = data)
        }

        fun <T> loading(data: T?): StateData<T> {
            return StateData(DataStatus.LOADING, data = data)
        }
    }
}
