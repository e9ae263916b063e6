/*
 * Posts each session result from the start-play flow to the view model's playLiveData as a success
 * state for its observers.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.comm.bean.TranslateSessionBean
import kotlinx.coroutines.flow.FlowCollector

class StartPlayCollector(
    private val viewModel: TransInteractionViewModel
) : FlowCollector<TranslateSessionBean> {
    override suspend fun emit(value: TranslateSessionBean) {
        viewModel.playLiveData.postValue(StateData.success(value))
    }
}
