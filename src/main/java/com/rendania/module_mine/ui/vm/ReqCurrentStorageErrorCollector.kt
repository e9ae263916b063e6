/*
 * Logs a failed storage request and posts an error state to myStorageLiveData, using an empty
 * message when the throwable carries none.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.bean.StorageData
import kotlinx.coroutines.flow.FlowCollector

class ReqCurrentStorageErrorCollector(private val viewModel: MineViewModel) {
  suspend operator fun invoke(collector: FlowCollector<StorageData>, e: Throwable) {
    logE("reqCurrentStorage error = $e")
    viewModel.myStorageLiveData.postValue(StateData.error(msg = e.message ?: ""))
  }
}
