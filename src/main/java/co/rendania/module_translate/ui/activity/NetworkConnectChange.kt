/*
 * On a lost connection, shows the network-anomaly toast and pauses both playback paths; a restored
 * connection is only logged and nothing resumes.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.comm.R

fun TranslateFloatActivity.handleNetworkConnectChange(isConnected: Boolean) {
    logD("网络状态 = $isConnected")
    if (!isConnected) {
        val msg = getString(R.string.common_network_anomaly_and_check)
        showToast(msg)
        pausePlay()
        pauseAudioRecordPlay()
    }
}
