/*
 * Callable bound to one activity that passes a Boolean voice activity state to
 * TranslateInteractionActivity.dealVadStatus.
 */
package co.rendania.module_translate.ui.activity

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TranslateInteractionDealVadStatusRef(
    boundReceiver: Any,
) : FunctionReferenceImpl(
    1,
    boundReceiver,
    TranslateInteractionActivity::class.java,
    "dealVadStatus",
    "dealVadStatus(Z)V",
    0,
), (Boolean) -> Any? {

    /**
     * The receiver is cast to the activity on each call, and the flag is forwarded as is.
     */
    override fun invoke(isActive: Boolean) {
        (receiver as TranslateInteractionActivity).dealVadStatus(isActive)
    }
}
