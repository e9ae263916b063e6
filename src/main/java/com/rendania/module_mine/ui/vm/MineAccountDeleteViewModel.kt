/*
 * Runs a logout request from MineRepository as a flow on the view model's coroutine scope and
 * posts the result as StateData to a LiveData for observers.
 */
package com.rendania.module_mine.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendania.module_mine.ui.repo.MineRepository
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.base.mvvm.vm.StateData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class MineAccountDeleteViewModel @Inject constructor(private val mineRepository: MineRepository): BaseViewModel() {
    val logoutLiveData = MutableLiveData<StateData<Boolean>>()
    fun reqLogout() {
        viewModelScope.launch {
            // onStart runs before the upstream flow begins, so the loading state is shown before
            // the request starts.
            mineRepository.requestUserLogout().onStart {
                changeStateView(showLoading = true)
            }.catch {
                changeStateView(true)
                // The caught exception is not forwarded; observers always get the same fixed error
                // message.
                logoutLiveData.postValue(StateData.error(msg = "error"))
            }.collect {
                changeStateView(true)
                logoutLiveData.postValue(StateData.success(it))
            }
        }
    }

}
