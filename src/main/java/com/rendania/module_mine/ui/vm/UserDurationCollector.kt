/*
 * Turns an emitted duration Float into a UserDurationBean, saves that bean locally through
 * MineManager, then posts the same bean to durationLiveData wrapped as a success StateData.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.module_mine.bean.UserDurationBean
import com.rendania.module_mine.tools.MineManager
import com.rendania.upup.base.mvvm.vm.StateData
import kotlinx.coroutines.flow.FlowCollector

internal class UserDurationCollector(private val viewModel: MineViewModel) :
    FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        val durationBean = UserDurationBean(value)
        // 获取时长后本地保存一份数据
        MineManager.saveDurationBean(durationBean)
        viewModel.durationLiveData.postValue(StateData.success(durationBean))
    }
}
