/*
 * Callable bound to one activity that forwards a StateData<String> token result to
 * TranslateInteractionActivity.dealTokenResult.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.base.mvvm.vm.StateData
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TranslateInteractionDealTokenResultRef(
    boundReceiver: Any,
) : FunctionReferenceImpl(
    1,
    boundReceiver,
    TranslateInteractionActivity::class.java,
    "dealTokenResult",
    "dealTokenResult(Lcom/rendania/upup/base/mvvm/vm/StateData;)V",
    0,
), (StateData<String>) -> Any? {

    /**
     * The receiver is cast on each call; the result object is passed through unchanged.
     */
    override fun invoke(result: StateData<String>) {
        (receiver as TranslateInteractionActivity).dealTokenResult(result)
    }
}
