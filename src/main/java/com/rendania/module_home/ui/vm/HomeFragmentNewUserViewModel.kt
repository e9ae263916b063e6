/*
 * A home-screen view model that fetches banner, config, new-version and latest translation-history
 * data and exposes each result through its own MutableLiveData for the UI to observe. Each request
 * method launches a coroutine, collects a flow from HomeRepository (or awaits
 * TransServiceImplWrap) and posts the result, so observers get values on the main thread whichever
 * dispatcher did the work. Config and version failures post an error StateData, while banner
 * failures are only logged. The login report runs in an app-wide scope, so clearing this view
 * model does not cancel it.
 */
package com.rendania.module_home.ui.vm

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.rendania.module_home.ui.bean.BannerResponse
import com.rendania.module_home.ui.bean.ConfigBean
import com.rendania.module_home.ui.bean.NewVersionBean
import com.rendania.module_home.ui.bean.UserLoginDTO
import com.rendania.module_home.ui.repo.HomeRepository
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.mvvm.vm.BaseViewModel
import com.rendania.upup.base.mvvm.vm.StateData
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.logE
import com.rendania.upup.base.utils.showDebugToast
import com.rendania.upup.comm.bean.TranslateHistoryEntity
import com.rendania.upup.comm.service.trans.TransServiceImplWrap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class HomeFragmentNewUserViewModel @Inject constructor(private val homeRepo: HomeRepository) : BaseViewModel() {

    /**
     * Only ever receives success states, so a failed banner request leaves the previous value in
     * place.
     */
    val bannerLiveData = MutableLiveData<StateData<BannerResponse>>()
    val recordLiveData = MutableLiveData<TranslateHistoryEntity>()

    /**
     * 上报用户登录信息
     */
    fun saveUserLoginInfo(userId : Long){
        logD("上报用户信息 userId = ${userId}")
        // Failures of this report are caught and logged only; nothing is posted to any LiveData.
        BaseApp.mCoroutineScope.launch {
            val versionName = AppUtils.getAppVersionName()
            val sysVersion = Build.VERSION.RELEASE
            // Locale.toString joins language and country with an underscore, for example zh_CN for
            // simplified Chinese in China.
            val language: String = Locale.getDefault().toString()
            val dto = UserLoginDTO(
                appVersion = versionName,
                deiceSystemVersion = sysVersion,
                deviceSystemName = "Android",
                language = language,
                userId = userId
            )
            homeRepo.saveUserLoginInfo(dto)
                .catch {
                    logE(it.message ?: "", "saveUserLoginInfo")
                }
                .collect {
                    logD("saveUserLoginInfo success")
                }
        }
    }

    fun getRecordData() {
        viewModelScope.launch {
            val transHistoryData = TransServiceImplWrap.getLatestData()
            if (null != transHistoryData) {
                recordLiveData.postValue(transHistoryData)
            } else {
                // An id of -1 with empty text marks that no history exists, so observers still
                // receive a value rather than nothing.
                recordLiveData.postValue(TranslateHistoryEntity(-1, ""))
            }
        }
    }

    fun reqBannerData() {
        // postValue is needed because collection runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            homeRepo.getBannerData()
                .catch {
                    logE(it.message ?: "error...")
                }
                .collect {
                    bannerLiveData.postValue(StateData.success(it))
                }
        }
    }

    val getConfig = MutableLiveData<StateData<ConfigBean>>()

    fun reqGetConfig() {
        viewModelScope.launch {
            homeRepo.requestGetConfig()
                .catch {
                    logD("error = $it")
                    // Observers get only the generic "error" message; the exception text goes to
                    // the log and a debug toast.
                    getConfig.postValue(StateData.error(msg = "error"))
                    showDebugToast("获取新版本出错" + it.message)
                }
                .collect {
                    getConfig.postValue(StateData.success(it))
                }
        }
    }

    val newVersionLiveData = MutableLiveData<StateData<NewVersionBean>>()

    fun reqNewVersion() {
        viewModelScope.launch {
            homeRepo.requestGetNewVersion()
                .catch {
                    logD("error = $it")
                    newVersionLiveData.postValue(StateData.error(msg = "error"))
                    showDebugToast("获取新版本出错" + it.message)
                }
                .collect {
                    newVersionLiveData.postValue(StateData.success(it))
                }
        }
    }

}
