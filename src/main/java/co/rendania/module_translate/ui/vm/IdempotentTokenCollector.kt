/*
 * Passes each token from a flow unchanged into tokenLiveData, wrapped as a success StateData.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData

import kotlinx.coroutines.flow.FlowCollector

internal class IdempotentTokenCollector(val viewModel: TransFloatViewModel) : FlowCollector<String> {
    override suspend fun emit(token: String) {
        viewModel.tokenLiveData.postValue(StateData.success(data = token))
    }
}
