/*
 * Handles a failed route request: it logs the throwable, then posts an error state with a fixed
 * message to routesInfoLiveData so observers learn of the failure.
 */
package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.bean.IpRouteBean
import kotlinx.coroutines.flow.FlowCollector

class RoutesInfoErrorHandler(private val viewModel: TransInteractionViewModel) {
    suspend operator fun invoke(collector: FlowCollector<IpRouteBean>, e: Throwable) {
        logE(e, "reqRoutesInfo error...")
        viewModel.routesInfoLiveData.postValue(StateData.error(msg = "reqRoutesInfo error"))
    }
}
