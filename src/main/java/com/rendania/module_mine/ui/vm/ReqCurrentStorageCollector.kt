/*
 * Logs each storage reading and publishes it as a success state on myStorageLiveData, and
 * postValue lets the emit run on any dispatcher.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.bean.StorageData
import kotlinx.coroutines.flow.FlowCollector

class ReqCurrentStorageCollector(private val viewModel: MineViewModel) :
  FlowCollector<StorageData> {
  override suspend fun emit(data: StorageData) {
    logD("reqCurrentStorage data = $data")
    viewModel.myStorageLiveData.postValue(StateData.success(data))
  }
}
