/*
 * Wraps calls for an idempotent token, IP routes, switch info, play start and time reports, each
 * inside the base class's request builder. Every method calls the field-injected mApi, passes the
 * response to responseCodeExceptionHandler and emits only from inside that handler's block.
 */
package co.rendania.module_translate.ui.repo

import co.rendania.module_translate.net.TranslateApiService
import com.rendania.upup.base.mvvm.m.BaseRepository
import com.rendania.upup.comm.net.helper.responseCodeExceptionHandler
import com.rendania.upup.comm.service.login.LoginServiceImplWrap
import com.rendania.upup.comm.utils.NetApiUtil
import javax.inject.Inject

class TranslateRepository @Inject constructor(private val mApiService: TranslateApiService):BaseRepository(){

    /**
     * Lateinit, so any call made before injection fills this field throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: TranslateApiService

    suspend fun getIdempotentToken() = request {
        mApi.getIdempotentToken().apply {
            responseCodeExceptionHandler(success, code, desc) {
                emit(data)
            }
        }
    }

    suspend fun getRoutesInfo() = request {
        mApi.getIpRoutes().apply {
            responseCodeExceptionHandler(success, code, desc) {
                emit(data)
            }
        }
    }

    suspend fun getSwitchInfo() = request {
        mApi.getSwitchInfo().apply {
            responseCodeExceptionHandler(success, code, desc) {
                emit(data)
            }
        }
    }

    /**
     * The body's userId is null when getUserInfo returns null; modelType is always 3 and
     * deviceType defaults to 0.
     */
    suspend fun requestStart(token: String, deviceType: Int = 0) = request {
        mApi.startPlay(
            token, NetApiUtil.createJsonRequestBody(
                "userId" to LoginServiceImplWrap.getUserInfo()?.id,
                "deviceType" to deviceType,
                "modelType" to 3
            )
        ).apply {
            // This overload takes the whole response rather than success, code and desc.
            responseCodeExceptionHandler(this) {
                emit(data)
            }
        }
    }

    /**
     * startTime goes out as a String and endTime as a Long, both copied into the body as given.
     */
    suspend fun requestTimeReport(
        id: Long, startTime: String, endTime: Long, commitFlag: Boolean, deviceType: Int
    ) = request {
        mApi.timeReport(
            NetApiUtil.createJsonRequestBody(
                "id" to id,
                "startTime" to startTime,
                "deviceType" to deviceType,
                "endTime" to endTime,
                "commitFlag" to commitFlag,
                "userId" to LoginServiceImplWrap.getUserInfo()?.id
            )
        ).apply {
            responseCodeExceptionHandler(this) {
                // Emits the response's success flag, not its data.
                emit(success)
            }
        }
    }
}
