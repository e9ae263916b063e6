/*
 * Ticks once per second after a first one-second wait, passing 1000 ms to onCollect each time; an
 * upstream error is logged and ends the loop.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.utils.logE
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * 计数相关
 */
internal suspend fun timerJob(
    onCollect: (Long) -> Unit
) {
    flow {
        delay(1000)
        while (true) {
            emit(1000L)
            delay(1000)
        }
    }.catch {
            logE(it.message ?: "timerJob Error")
        }.collect { time ->
            onCollect(time)
        }
}
