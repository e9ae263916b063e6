package co.rendania.module_translate.ui.vm

/**
 * Ends the loading state once the duration request is over, whether it succeeded or failed.
 */
internal suspend fun TransFloatViewModel.endDurationLoading() {
    changeStateView(showContent = true)
}
