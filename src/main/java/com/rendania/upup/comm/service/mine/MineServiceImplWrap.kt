/*
 * Forwards each call to the mine module's service, which is looked up through TheRouter and kept
 * once found. While no provider is found, every call does nothing.
 */
package com.rendania.upup.comm.service.mine

import android.app.Activity
import com.therouter.TheRouter

/** The mine module's [MineService], found among the router's service providers. */
object MineServiceImplWrap {

    /**
     * The getter stores only a non-null lookup, so each access looks again until a provider is
     * registered.
     */
    var service: MineService? = null
        get() = field ?: TheRouter.get(MineService::class.java)?.also { field = it }

    fun startHistoryDetailActivity(activity: Activity, created: Long) {
        service?.startHistoryDetailActivity(activity, created)
    }

    fun showDialog(activity: Activity, totalDuration: String) {
        service?.showDialog(activity, totalDuration)
    }

    fun clearMineBean() {
        service?.clearMineBean()
    }
}
