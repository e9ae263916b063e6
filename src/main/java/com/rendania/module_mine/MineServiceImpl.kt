package com.rendania.module_mine

import android.app.Activity
import com.rendania.module_mine.tools.MineManager
import com.rendania.module_mine.ui.util.DialogUtil
import com.rendania.upup.comm.constant.RouteUrl
import com.therouter.TheRouter
import com.therouter.inject.ServiceProvider
import com.rendania.upup.comm.service.mine.MineService

@ServiceProvider
fun theRouterServiceProvider(): MineService {
    return MineServiceImpl()
}

/**
 * The mine module's [MineService] for the other modules (registered as /module_mine/MineService).
 */
class MineServiceImpl : MineService {

    /** Opens the record detail page for the record started at [created] (extra "created"). */
    override fun startHistoryDetailActivity(activity: Activity, created: Long) {
        TheRouter.build(RouteUrl.Mine.MineTransRecordDetailActivity).withLong("created", created).navigation(activity)
    }

    /** The redeem-success dialog for [totalDuration] minutes added. */
    override fun showDialog(activity: Activity, totalDuration: String) {
        DialogUtil.createRedemptionSuccessDialog(activity, totalDuration) {}.show()
    }

    override fun clearMineBean() {
        MineManager.clearMineBean()
    }
}
