/*
 * Declares the login backend's Retrofit calls as suspend functions. Paths that begin with a slash
 * resolve from the host root, dropping any path in the base URL, while the others are appended to
 * the base URL. Calls that return a plain BaseResponse throw on a non-2xx HTTP status. Calls
 * wrapped in Response hand the status and headers back to the caller instead.
 */
package com.rendania.module_login.net

import com.rendania.module_login.ui.bean.UserLoginDTO
import com.rendania.upup.comm.base.BaseResponse
import com.rendania.upup.comm.model.UserBean
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

//登录模块接口
interface LoginApiService {

    /**
     * 查询邮箱是否已经注册
     */
    @GET("user/userInfo/isEmailExist")
    suspend fun isEmailExist(
        @Query("email") email: String
    ): BaseResponse<Boolean>

    /**
     * 发送邮箱验证码
     */
    @GET("/lvtrans/user/auth/getVerifyCodeByEmail")
    suspend fun getVerifyCode(
        @Query("email") email: String,
        @Query("optType") optType: String,
        @Query("lang") language: String
    ): BaseResponse<Boolean>

    /**
     * The caller builds the JSON RequestBody, because Retrofit sends it as is without a converter.
     */
    @Headers("Content-Type:application/json")
    @POST("lvtrans/user/userInfo/register")
    suspend fun register(
        @Body params: RequestBody
    ): Response<BaseResponse<UserBean>>

    /**
     * The Response wrapper lets callers read the HTTP status before unwrapping the BaseResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("lvtrans/user/auth/loginByEmail")
    suspend fun loginByEmail(
        @Body params: RequestBody
    ): Response<BaseResponse<UserBean>>

    /**
     * Same request shape as loginByEmail, with a body built for WeChat login.
     */
    @Headers("Content-Type:application/json")
    @POST("lvtrans/user/auth/loginByWechat")
    suspend fun loginByWechat(
        @Body params: RequestBody
    ): Response<BaseResponse<UserBean>>

    /**
     * The body is expected to carry the Google ID token that GoogleLoginManager produces.
     */
    @Headers("Content-Type:application/json")
    @POST("lvtrans/user/auth/loginByGoogle")
    suspend fun loginByGoogle(
        @Body params: RequestBody
    ): Response<BaseResponse<UserBean>>

    /**
     * Returns the user bean after the forgotten password is reset.
     */
    @Headers("Content-Type:application/json")
    @POST("lvtrans/user/userInfo/forgetResetPass")
    suspend fun forgetAndResetPassword(
        @Body params: RequestBody
    ): Response<BaseResponse<UserBean>>

    /**
     * This path is relative to the base URL, unlike the slash-prefixed lvtrans paths.
     */
    @Headers("Content-Type:application/json")
    @POST("user/userInfo/updateNickname")
    suspend fun updateNickname(
        @Body params: RequestBody
    ): BaseResponse<UserBean>

    /**
     * Unlike the other POST calls, the DTO is serialized by Retrofit's configured converter rather
     * than passed in pre-built.
     */
    @Headers("Content-Type:application/json")
    @POST("/lvtrans/user/loginInfo/save")
    suspend fun saveUserInfo(
        @Body params: UserLoginDTO
    ): BaseResponse<UserLoginDTO>
}
