package com.rendania.upup.comm.utils

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.rendania.upup.base.utils.logE

object AdjustHelper {

    /**
     * The device's Google advertising id for the install report; null where Google Play
     * services can't give one. Blocks, so call it off the main thread.
     */
    fun getGoogleAdId(context: Context): String? = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context).id
    } catch (e: Exception) {
        logE(e, "getGoogleAdId failed", "AdjustHelper")
        null
    }
}
