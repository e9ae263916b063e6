package co.rendania.module_translate.ui.vm

import com.rendania.upup.base.mvvm.vm.BaseViewModel

/**
 * View model of the Flutter-hosted pages (audio conversion, live broadcast): it only carries the
 * loading state the Flutter side reports ([changeLoadingStateView]).
 */
class AudioConvertViewModel : BaseViewModel()
