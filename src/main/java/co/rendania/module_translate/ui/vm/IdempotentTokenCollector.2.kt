/*
 * Passes each token string emitted by a flow to the view model's tokenLiveData, wrapped as a
 * success state.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import kotlinx.coroutines.flow.FlowCollector

class IdempotentTokenCollector(
    private val viewModel: TransInteractionViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.tokenLiveData.postValue(StateData.success(value))
    }
}
