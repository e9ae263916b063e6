/*
 * Wraps HomeApiService calls so that each one returns a Flow built by BaseRepository's request.
 * The banner, config and new-version calls emit response.data from inside
 * responseCodeExceptionHandler's block. The login-save call emits the response data directly. The
 * config and new-version calls also send the device's default language.
 */
package com.rendania.module_home.ui.repo

import com.rendania.module_home.net.HomeApiService
import com.rendania.module_home.ui.bean.BannerResponse
import com.rendania.module_home.ui.bean.ConfigBean
import com.rendania.module_home.ui.bean.NewVersionBean
import com.rendania.module_home.ui.bean.UserLoginDTO
import com.rendania.upup.base.mvvm.m.BaseRepository
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.net.helper.responseCodeExceptionHandler

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class HomeRepository @Inject constructor(private val mApi: HomeApiService) : BaseRepository() {
    suspend fun getBannerData(): Flow<BannerResponse> {
        return request {
            val response = mApi.getBannerList()
            responseCodeExceptionHandler(response) {
                emit(response.data)
            }
        }
    }

    suspend fun requestGetConfig(): Flow<ConfigBean> {
        return request {
            // Locale.language gives the default locale's lowercase language code, for example "en"
            // for en_US. It is read on every call, so a changed locale applies to the next
            // request.
            val language = Locale.getDefault().language
            val response = mApi.getConfig(
                language = language
            )
            responseCodeExceptionHandler(response) {
                logD(response.data.toString(), "请求新版本")
                emit(response.data)
            }
        }
    }

    suspend fun requestGetNewVersion(): Flow<NewVersionBean> {
        return request {
            val language = Locale.getDefault().language
            val response = mApi.getNewVersion(
                language = language
            )
            responseCodeExceptionHandler(response) {
                logD(response.data.toString(), "请求新版本")
                emit(response.data)
            }
        }
    }

    suspend fun saveUserLoginInfo(userLoginDTO: UserLoginDTO): Flow<UserLoginDTO> {
        return request {
            // Unlike the other calls, this one does not go through responseCodeExceptionHandler,
            // so the returned data is emitted as it is.
            var data = mApi.saveUserInfo(userLoginDTO).data
            emit(data)
        }
    }


}
