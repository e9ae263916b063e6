/*
 * Forwards each session emitted by the start-play request to playLiveData as a success state;
 * postValue lets this run off the main thread.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.comm.bean.TranslateSessionBean
import kotlinx.coroutines.flow.FlowCollector

internal class ReqStartPlaySuccessCollector(private val viewModel: TransFloatViewModel) : FlowCollector<TranslateSessionBean> {
    override suspend fun emit(value: TranslateSessionBean) {
        viewModel.playLiveData.postValue(StateData.success(value))
    }
}
