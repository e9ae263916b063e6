/*
 * Requests all duration info from CommRepository as a flow in viewModelScope and publishes the
 * outcome to durationInfoLiveData as StateData, switching the base page state to loading when
 * collection starts and back to content on success or error.
 */
package com.rendania.module_mine.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendania.module_mine.ui.repo.MineRepository
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.showDebugToast
import com.rendania.upup.comm.bean.DurationInfoBean
import com.rendania.upup.comm.repo.CommRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MineDurationViewModel @Inject constructor(
    private val mineRepository: MineRepository,
    private val commRepository: CommRepository
) : BaseViewModel() {
    /**
     * Only success or error values are posted here, from the coroutine via postValue.
     */
    val durationInfoLiveData: MutableLiveData<StateData<DurationInfoBean>> =
        MutableLiveData<StateData<DurationInfoBean>>()

        fun reqAllDurationInfo() {
            viewModelScope.launch {
               commRepository.requestAllDurationInfoBean()
                   .onStart {
                       changeStateView(showLoading = true)
                   }
                   .catch { e ->
                       logD("error = ${e}")
                       // Content is restored before posting so the page does not stay on loading;
                       // observers get a fixed message while the exception text goes only to logD
                       // and showDebugToast.
                       changeStateView(showContent = true)
                       durationInfoLiveData.postValue(StateData.error(msg = "error")) //返回错误信息
                       showDebugToast("请求出错${e.message}")
                   }
                   .collect {
                       changeStateView(showContent = true)
                       durationInfoLiveData.postValue(StateData.success(it))
                   }
            }
        }
}
