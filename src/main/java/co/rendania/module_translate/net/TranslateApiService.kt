/*
 * Retrofit suspend endpoints for the translate feature, and each one returns a BaseResponse
 * wrapper. The userId query parameters default to the logged-in user's id, or -1 when no user info
 * is present, and this value is read at each call. startPlay sends its token argument in the
 * Idempotent header along with a RequestBody that the caller builds. timeReport posts only a body.
 */
package co.rendania.module_translate.net

import com.rendania.upup.comm.base.BaseResponse
import com.rendania.upup.comm.bean.IpRouteBean
import com.rendania.upup.comm.bean.SwitchBean
import com.rendania.upup.comm.bean.TranslateSessionBean
import com.rendania.upup.comm.service.login.LoginServiceImplWrap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TranslateApiService {

    @GET("lvtrans/user/auth/idempotent")
    suspend fun getIdempotentToken(
        @Query("userId") userId: Long = LoginServiceImplWrap.getUserInfo()?.id ?: -1L,
    ) : BaseResponse<String>

    @GET("lvtrans/user/mediate/routes")
    suspend fun getIpRoutes(
        @Query("userId") userId: Long = LoginServiceImplWrap.getUserInfo()?.id ?: -1L,
        @Query("deviceType") deviceType: String = "Android",
    ) : BaseResponse<IpRouteBean>

    /**
     * deviceType defaults to "app" here but to "Android" in getIpRoutes.
     */
    @GET("lvtrans/user/mediate/switch")
    suspend fun getSwitchInfo(
        @Query("deviceType") deviceType: String = "app",
    ) : BaseResponse<SwitchBean>

    @POST("lvtrans/duration/durationRecord/newCost")
    suspend fun startPlay(
        @Header("Idempotent") token: String,
        @Body params: RequestBody
    ) : BaseResponse<TranslateSessionBean>

    @POST("lvtrans/duration/durationRecord/updateCost")
    suspend fun timeReport(
        @Body params: RequestBody
    ) : BaseResponse<Any>

}
