/*
 * Declares a Hilt-injected view model that receives a MineRepository but adds no fields or methods
 * of its own.
 */
package com.rendania.module_mine.ui.vm

import com.rendania.module_mine.ui.repo.MineRepository
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MineAboutUsViewModel @Inject constructor(private val mineRepository: MineRepository): BaseViewModel() {
}
