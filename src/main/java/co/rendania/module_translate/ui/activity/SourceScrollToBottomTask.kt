/*
 * Scrolls the activity's source list to its last item, but only when the list exists and its
 * isScrollToBottom flag is set.
 */
package co.rendania.module_translate.ui.activity

import co.rendania.module_translate.tools.RecycleViewUtil

internal class SourceScrollToBottomTask(private val activity: TranslateFloatActivity) : Function0<Unit> {
    override fun invoke() {
        if (activity.rvFloatSource != null && activity.rvFloatSource!!.isScrollToBottom) {
            RecycleViewUtil.scrollToBottomLast(activity.rvFloatSource!!)
        }
    }
}
