/*
 * Receives successful user-info results from a flow, logs each UserBean and posts it, wrapped in
 * StateData.success, to the view model's userLiveData.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.model.UserBean
import kotlinx.coroutines.flow.FlowCollector

internal class ReqUserInfoCollector(private val viewModel: MineViewModel) : FlowCollector<UserBean> {
    override suspend fun emit(value: UserBean) {
        logD("userinfo = $value")
        viewModel.userLiveData.postValue(StateData.success(value))
    }
}
