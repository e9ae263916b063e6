/*
 * Callable bound to one activity instance that forwards a StateData<TranslateSessionBean> to
 * TranslateInteractionActivity.dealPlayResult through a plain one-argument function type.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.comm.bean.TranslateSessionBean
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TranslateInteractionDealPlayResultRef(
    boundReceiver: Any,
) : FunctionReferenceImpl(
    1,
    boundReceiver,
    TranslateInteractionActivity::class.java,
    "dealPlayResult",
    "dealPlayResult(Lcom/rendania/upup/base/mvvm/vm/StateData;)V",
    0,
), (StateData<TranslateSessionBean>) -> Any? {

    /**
     * The bound receiver is cast back to the activity on every call, so a receiver of another type
     * throws ClassCastException.
     */
    override fun invoke(result: StateData<TranslateSessionBean>) {
        (receiver as TranslateInteractionActivity).dealPlayResult(result)
    }
}
