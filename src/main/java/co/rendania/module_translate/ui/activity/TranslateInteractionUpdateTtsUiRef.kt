/*
 * Callable bound to one activity that passes a SpeakMsgBean to
 * TranslateInteractionActivity.updateTtsUi.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.comm.bean.SpeakMsgBean
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TranslateInteractionUpdateTtsUiRef(
    boundReceiver: Any,
) : FunctionReferenceImpl(
    1,
    boundReceiver,
    TranslateInteractionActivity::class.java,
    "updateTtsUi",
    "updateTtsUi(Lcom/rendania/upup/comm/bean/SpeakMsgBean;)V",
    0,
), (SpeakMsgBean) -> Any? {

    /**
     * The bound receiver is cast back to the activity on every call, and the bean is forwarded
     * unchanged.
     */
    override fun invoke(bean: SpeakMsgBean) {
        (receiver as TranslateInteractionActivity).updateTtsUi(bean)
    }
}
