/*
 * Suspends the caller in an endless one-second tick loop, passing 1000 ms to onCollect per tick;
 * it returns only once the coroutine is cancelled or the flow body fails.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.utils.logE
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

internal suspend fun TransFloatViewModel.collectTimerJob(onCollect: (Long) -> Unit) {
            flow {
                delay(1000L) // 延迟 1 秒启动计时
                while (true) { // 持续发射（只要 Flow 未被取消）
                    // Each tick carries the fixed step, not a running total: three ticks give
                    // 1000, 1000, 1000.
                    val step = 1000L
                    emit(step)
                    delay(1000L) // 每 1 秒发射一次
                }
            }.catch {
                logE(it.message ?: "timerJob Error")
            }.collect { time -> onCollect(time) }
}
