/*
 * Turns a Google or WeChat login token into a signed-in user. Each request collects a repository
 * flow on the IO dispatcher and switches the screen state through changeStateView: loading on
 * start, content on a result or an error. The result is posted to userLiveData as StateData, and
 * on success the login method and user id are recorded through UserManager and loginUseCase.
 */
package com.rendania.module_login.ui.vm

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.rendania.module_login.LoginUseCase
import com.rendania.module_login.tool.UserManager
import com.rendania.module_login.ui.repo.LoginRepository
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logE
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.comm.model.LoginMethod
import com.rendania.upup.comm.model.UserBean
import com.rendania.upup.comm.repo.CommRepository
import com.rendania.upup.comm.utils.getText
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The held Context is the application context supplied by Hilt's ApplicationContext qualifier.
 */
@SuppressLint("StaticFieldLeak")
/**
 * 登录
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val loginRepo: LoginRepository,
    private val loginUseCase: LoginUseCase,
    private val commRepository: CommRepository
) : BaseViewModel() {
    /**
     * Written from IO coroutines, hence postValue; errors carry the throwable message or "error"
     * when it is null.
     */
    val userLiveData: MutableLiveData<StateData<UserBean>> = MutableLiveData()

    /**
     * Only shows a toast; it does not stop the caller from continuing.
     */
    private fun checkNetwork() {
        if (!NetworkUtils.isConnected()) {
            val text = appContext.getString(com.rendania.upup.comm.R.string.common_network_disconnected)
            showToast(text)
        }
    }

    fun reqGoogleLogin(token: String) {
        // The Google request is still launched when offline.
        checkNetwork()
        viewModelScope.launch(Dispatchers.IO) {
            // catch sits upstream of collect, so it handles repository errors but not exceptions
            // thrown inside the collect block.
            loginRepo.requestGoogleLogin(token).catch {
                changeStateView(showContent = true)
                userLiveData.postValue(StateData.error(msg = it.message ?: "error"))
                logE(it.message ?: "")
            }.onStart {
                changeStateView(showLoading = true)
            }.onCompletion {
                changeStateView(showContent = true)
            }.collect {
                changeStateView(showContent = true)
                // The id and login method are stored before success is posted, so observers see
                // them already set.
                loginUseCase.saveUserLoginInfo(it.id)
                UserManager.loginMethod = LoginMethod.Google
                userLiveData.postValue(StateData.success(it))
            }
        }
    }

    /**
     * 微信登录
     * @param [token] 微信返还的TOKEN
     */
    fun reqWechatLogin(token: String) {
        // Unlike Google login, being offline returns early and launches no request.
        if (!NetworkUtils.isConnected()) {
            showToast(getText(com.rendania.upup.comm.R.string.common_network_anomaly_and_check))
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            loginRepo.requestWechatLogin(token).catch {
                changeStateView(showContent = true)
                userLiveData.postValue(
                    StateData.error(msg = it.message ?: "error")
                )
                logE(it.message ?: "")
            }.onStart {
                changeStateView(showLoading = true)
            }.collect {
                changeStateView(showContent = true)
                // Here success is posted before the login method and id are stored.
                userLiveData.postValue(StateData.success(it))
                UserManager.loginMethod = LoginMethod.Wechat
                loginUseCase.saveUserLoginInfo(it.id)
            }
        }
    }
}
