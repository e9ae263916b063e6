/*
 * Builds a JSON pay request from the logged-in user, goods id, quantity and device time zone id,
 * posts it through the repository API, and emits the response data only when
 * responseCodeExceptionHandler runs its block.
 */
package com.rendania.module_mine.ui.repo

import android.icu.util.TimeZone
import com.rendania.module_mine.bean.PayResultBean
import com.rendania.upup.comm.net.helper.responseCodeExceptionHandler
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import com.rendania.upup.comm.utils.NetApiUtil
import kotlinx.coroutines.flow.FlowCollector

internal class PayForDurationFlow(
    private val goodsId: Long,
    private val quantity: Int,
    private val repository: MineRepository
) :
    suspend (FlowCollector<PayResultBean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PayResultBean>) {
        val mUserInfo = LoginServiceImplWrap.getUserInfo()
        // When no user info is returned, the userId pair carries null.
        val requestBody = NetApiUtil.createJsonRequestBody(
            "userId" to mUserInfo?.id,
            "goodsId" to goodsId,
            "quantity" to quantity,
            "localZoneId" to TimeZone.getDefault().id
        )
        val response = repository.mApi.payForDurationByFish(requestBody)
        responseCodeExceptionHandler(response) {
            collector.emit(response.data)
        }
    }

}
