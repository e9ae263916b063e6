/*
 * Function object that hands each RecognizeResultBean, unchanged and on the caller's thread, to
 * updateDialogContent.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.comm.bean.RecognizeResultBean

internal class UpdateDialogContentCallback(
    private val activity: TranslateInteractionActivity,
) : (RecognizeResultBean) -> Unit {
    override fun invoke(bean: RecognizeResultBean) {
        activity.updateDialogContent(bean)
    }
}
