/*
 * When connectivity is lost, it shows a network error toast and pauses playback.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.showToast

internal fun TranslateInteractionActivity.handleNetworkConnectChange(isConnected: Boolean) {
    logD("网络状态 = $isConnected")
    // A true value only logs, while false shows the toast and then pauses.
    if (!isConnected) {
        val message = getString(com.rendania.upup.comm.R.string.common_network_anomaly_and_check)
        showToast(message)
        pausePlay()
    }
}
