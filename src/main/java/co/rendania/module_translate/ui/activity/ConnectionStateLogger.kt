/*
 * Logs each reported connection-state flag at debug level and changes nothing.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.base.utils.logD

internal object ConnectionStateLogger : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        logD("查线耳机连接状态：${state}")
    }
}
