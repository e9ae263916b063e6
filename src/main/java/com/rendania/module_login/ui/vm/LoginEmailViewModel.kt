/*
 * Runs an email and password login and reports the outcome through two LiveData holders that
 * callers reach via the getters. reqEmailLogin first checks connectivity, then collects the
 * repository flow on the IO dispatcher. onStart changes the state view before the request. A
 * failure posts an error state to emailLoginResult, and a success posts the user to userLiveData
 * and saves the user id through loginUseCase.
 */
package com.rendania.module_login.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.NetworkUtils
import com.rendania.module_login.LoginUseCase
import com.rendania.module_login.ui.repo.LoginRepository
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.comm.model.UserBean
import com.rendania.upup.comm.net.helper.ReasonException
import com.rendania.upup.comm.repo.CommRepository
import com.rendania.upup.comm.utils.getText

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class LoginEmailViewModel @Inject constructor(
    private val loginRepo: LoginRepository,
    private val commRepository: CommRepository,
    internal val loginUseCase: LoginUseCase
) : BaseViewModel() {
    /**
     * Written only when a login succeeds.
     */
    private val userLiveData = MutableLiveData<StateData<UserBean>>()
    /**
     * In this class it only ever receives error states; a success never posts here.
     */
    private val emailLoginResult = MutableLiveData<StateData<Any>>()

    fun getEmailLoginResult() = emailLoginResult
    fun getUserLiveData() = userLiveData

    fun reqEmailLogin(email: String, password: String) {
        // With no connection it shows a toast and returns, and neither LiveData is updated.
        if (!NetworkUtils.isConnected()) {
            showToast(getText(com.rendania.upup.comm.R.string.common_network_anomaly_and_check))
            return
        }
        // Collection runs off the main thread, which is why every LiveData update below uses
        // postValue.
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            loginRepo.requestEmailLogin(email, password)
                .catch {
                    // A ReasonException gives its reason code; any other failure its message.
                    when (it) {
                        is ReasonException -> emailLoginResult.postValue( StateData.error(it.reasonCode, it.reason, it.data) )
                        else -> emailLoginResult.postValue(StateData.error(msg = it.message ?: "error"))
                    }
                    changeStateView(true)

                }
                .onStart {
                    changeStateView(false, true)
                }
                .collect {
                    changeStateView(true)
                    userLiveData.postValue(StateData.success(it))
                    // The id is saved after the user has been posted to observers.
                    loginUseCase.saveUserLoginInfo(it.id)
                }
        }
    }

}
