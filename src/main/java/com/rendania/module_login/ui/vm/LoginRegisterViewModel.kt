/*
 * Sends email-based password reset, registration and verification-code requests and reports each
 * outcome to observers as a StateData in LiveData. Every request method first checks connectivity
 * and shows a toast instead of sending when offline. Otherwise it launches on the IO dispatcher in
 * viewModelScope and collects the repository flow. A ReasonException failure is mapped to its
 * reason code and text, and any other failure to code 0. The loading view is shown on start and
 * switched back to content on emit, failure or completion.
 */
package com.rendania.module_login.ui.vm

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.rendania.module_login.LoginUseCase
import com.rendania.module_login.ui.repo.LoginRepository
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.logE
import com.rendania.upup.base.utils.showToast
import com.rendania.upup.comm.R
import com.rendania.upup.comm.model.UserBean
import com.rendania.upup.comm.net.helper.ReasonException
import com.rendania.upup.comm.repo.CommRepository
import com.rendania.upup.comm.utils.LanguageUtil
import com.rendania.upup.comm.utils.getText
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 *
 * 登录注册VM
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
class LoginRegisterViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val  loginRepo: LoginRepository,
    internal val loginUseCase: LoginUseCase,
    private val commRepository: CommRepository,
) : BaseViewModel() {
    // 验证码请求结果
    val getCodeResult = MutableLiveData<StateData<Boolean>>()
    // 注册结果
    val userLiveData = MutableLiveData<StateData<UserBean>>()
    // 重置密码结果
    val resetPasswordLiveData = MutableLiveData<StateData<UserBean>>()

    /**
     * Posts the reset user, or an error, to resetPasswordLiveData, then saves that user's login
     * info through loginUseCase.
     */
    fun reqForgetAndResetPassword(email: String, password: String, code: String) {
        // Returns before launching anything when offline, so no state or LiveData change happens
        // and only the toast is shown.
        if (!NetworkUtils.isConnected()){
            showToast(getText(R.string.common_network_anomaly_and_check))
            return
        }
        // Collection runs off the main thread, which is why every LiveData update in this class
        // uses postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            loginRepo.forgetAndReset(email,password,code)
                .catch {
                    logE(it, "注册错误")
                    // The first takeIf gives null for any exception that is not a ReasonException,
                    // so the elvis branch below handles that case.
                    it.takeIf {it is ReasonException}.takeIf { true }?.let { ex ->
                        ex as ReasonException
                        resetPasswordLiveData.postValue(
                            StateData.error(
                                ex.reasonCode,
                                ex.reason,
                                null
                            )
                        )
                    } ?: run {
                        // Code 0 with fixed text marks a failure that carries no server reason, so
                        // observers still always get a terminal state.
                        resetPasswordLiveData.postValue(StateData.error(0, "other error"))
                    }
                    // The catch restores the content view itself, because a failed flow emits
                    // nothing for collect to do so.
                    changeStateView(showContent = true)
                }.onStart {
                    // onStart runs before the repository flow begins, so loading is visible for
                    // the whole request.
                    changeStateView(showLoading =true)
                }.onCompletion {
                    // onCompletion also runs after catch or collect, so the content view is
                    // restored on every path, including cancellation.
                    changeStateView(showContent = true)
                }.collect {
                    changeStateView(showContent = true)
                    resetPasswordLiveData.postValue(StateData.success(it))
                    logD("重置密码成功，上报用户信息")
                    // The id is saved only after success has been posted, so observers are
                    // notified before the login info is stored.
                    loginUseCase.saveUserLoginInfo(it.id)
                }
        }
    }

    /**
     * 注册请求
     */
    fun reqRegister(email: String, password: String, code: String) {
        // The same offline guard as reset; when offline, userLiveData stays unchanged.
        if (!NetworkUtils.isConnected()){
            showToast(getText(R.string.common_network_anomaly_and_check))
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            loginRepo.requestRegister(email,password,code)
                .catch {
                    logE(it, "注册错误")
                    // A ReasonException failure is posted with its own code and reason; any other
                    // failure falls through to code 0.
                    it.takeIf {it is ReasonException}.takeIf { true }?.let { ex ->
                        ex as ReasonException
                        userLiveData.postValue(
                            StateData.error(
                                ex.reasonCode,
                                ex.reason,
                                null
                            )
                        )
                    } ?: run {
                        userLiveData.postValue(StateData.error(0, "other error"))
                    }
                    changeStateView(showContent = true)
                }.onStart {
                    changeStateView(showLoading =true)
                }.collect {
                    changeStateView(showContent = true)
                    userLiveData.postValue(StateData.success(it))
                    logD("注册成功，上报用户信息")
                    // A successful registration stores the new user's id as logged-in info, just
                    // as a successful reset does.
                    loginUseCase.saveUserLoginInfo(it.id)
                }
        }
    }

    /**
     * 请求验证码
     */
    fun reqVerifyCode(email: String, optType: String) {
        if (!NetworkUtils.isConnected()){
            showToast(getText(R.string.common_network_anomaly_and_check))
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Simplified Chinese gives "zh-CN", and every other locale gives "en-US", so the
            // verification email language follows the app language.
            val language = if(LanguageUtil.isSimpleZh()) LANG_CODE_CN else LANG_CODE_US
            loginRepo.requestGetVerifyCode(email,optType, language)
                .catch {
                    // Unlike the other two methods, nothing is logged for a ReasonException here;
                    // only other failures reach logE.
                    it.takeIf {it is ReasonException}.takeIf { true }?.let { ex ->
                        ex as ReasonException
                        getCodeResult.postValue(
                            StateData.error(
                                ex.reasonCode,
                                ex.reason
                            )
                        )
                    } ?: run {
                        // Other failures are logged and posted as code 0 with fixed text, so
                        // getCodeResult still receives an error state.
                        logE(it.message ?: "")
                        getCodeResult.postValue(StateData.error(0, "other error"))
                    }
                    changeStateView(showContent = true)
                }.onStart {
                    changeStateView(showLoading =true)
                }.onCompletion {
                    changeStateView(showContent = true)
                }
                .collect {
                    changeStateView(showContent = true)
                    // The Boolean emitted by the repository is passed on unchanged as the success
                    // payload of getCodeResult.
                    getCodeResult.postValue(StateData.success(it))
                }
        }
    }
    /**
     * Language tags sent with the verification-code request; only the CN and US values are chosen
     * in this class.
     */
    companion object{
        const val LANG_CODE_KR = "ko-KR"
        const val LANG_CODE_US = "en-US"
        const val LANG_CODE_CN = "zh-CN"
    }

}
