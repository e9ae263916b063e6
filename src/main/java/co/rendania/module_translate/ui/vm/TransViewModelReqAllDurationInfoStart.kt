/*
 * Runs when the duration info request starts and switches the state view to content.
 */
package co.rendania.module_translate.ui.vm

internal fun TransViewModel.reqAllDurationInfoStart() {
    changeStateView(showContent = true)
}
