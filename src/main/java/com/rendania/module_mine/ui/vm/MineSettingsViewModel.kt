package com.rendania.module_mine.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.base.utils.logE
import com.rendania.upup.comm.repo.CommRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The settings screen's view model: whether the user is in the user-improvement programme, as the
 * server keeps it.
 */
@HiltViewModel
class MineSettingsViewModel @Inject constructor(private val commRepo: CommRepository) : BaseViewModel() {

    /** True while the user is in the programme. */
    val improvementLiveData = MutableLiveData<Boolean>()

    fun reqUserImprovementStatus() {
        viewModelScope.launch {
            commRepo.getUserImprovementStatus()
                .catch { logE("getUserImprovementStatus error = $it") }
                .collect { improvementLiveData.postValue(it.enable) }
        }
    }

    /** Joins ([join] true) or leaves the programme; the state changes once the server took it. */
    fun updateUserImprovement(join: Boolean) {
        viewModelScope.launch {
            commRepo.updateUserImprovement(join)
                .catch {
                    changeStateView(showContent = true)
                    logE("updateUserImprovement error = $it")
                }
                .collect {
                    changeStateView(showContent = true)
                    improvementLiveData.postValue(join)
                }
        }
    }
}
