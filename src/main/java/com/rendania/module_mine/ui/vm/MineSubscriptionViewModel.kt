package com.rendania.module_mine.ui.vm

import com.rendania.upup.base.mvvm.vm.BaseViewModel

/**
 * The subscription screen's state: the Flutter page's loading events turn its loading view on and
 * off (BaseViewModel.changeLoadingStateView).
 */
class MineSubscriptionViewModel : BaseViewModel()
