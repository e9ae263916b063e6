package com.rendania.upup.comm.service.mine

import android.app.Activity

/** What the mine module offers the others ("/module_mine/MineService"). */
interface MineService {

    /** Opens the detail page of the translation record started at [created]. */
    fun startHistoryDetailActivity(activity: Activity, created: Long)

    /** Shows the redeem-success dialog for [totalDuration] of added time. */
    fun showDialog(activity: Activity, totalDuration: String)

    /** Drops the mine page's cached state (on logout). */
    fun clearMineBean()
}
