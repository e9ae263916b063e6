/*
 * Hilt-injectable view model that adds nothing beyond BaseViewModel.
 */
package com.rendania.upup.base.mvvm.vm

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EmptyViewModel @Inject constructor() : BaseViewModel()
