package co.rendania.module_translate.ui.vm

/**
 * Only the loadgDone flag is passed to the state view.
 */
internal suspend fun TransFloatViewModel.showDurationLoading() {
    changeStateView(showContent = true)
}
