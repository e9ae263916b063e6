/*
 * Function object that hands each TranslateResultBean, unchanged and on the caller's thread, to
 * the activity's updateTtsContent.
 */
package co.rendania.module_translate.ui.activity

import com.rendania.upup.comm.bean.TranslateResultBean

internal class UpdateTtsContentCallback(
    private val activity: TranslateInteractionActivity,
) : (com.rendania.upup.comm.bean.TranslateResultBean) -> Unit {
    override fun invoke(bean: TranslateResultBean) {
        activity.updateTtsContent(bean)
    }
}
