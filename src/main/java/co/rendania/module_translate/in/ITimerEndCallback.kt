/*
 * One-method callback that passes a timer's end result as a Boolean.
 */
package co.rendania.module_translate.`in`

/**
 * 计时器结束结果返回回调
 */
interface ITimerEndCallback {
    fun timerEndResult(isEnd: Boolean)
}
