/*
 * Wraps the login API calls for registration, email, Google and WeChat sign-in, password reset,
 * verification codes, email lookup, nickname updates and saving login info, each as a request
 * block whose emit calls feed the returned Flow. Authenticated calls read the Authorization and
 * RefreshToken response headers into TokenManager, so later requests depend on these methods
 * having run. Register and password reset also pass the user id to SensorsDataAPI login. Most
 * results are checked by responseCodeExceptionHandler before anything is emitted.
 */
package com.rendania.module_login.ui.repo

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.rendania.module_login.net.LoginApiService
import com.rendania.module_login.ui.bean.UserLoginDTO
import com.rendania.upup.base.mvvm.m.BaseRepository
import com.rendania.upup.base.utils.logD
import com.rendania.upup.comm.model.UserBean
import com.rendania.upup.comm.net.helper.ResponseCodeEnum
import com.rendania.upup.comm.net.helper.ResponseException
import com.rendania.upup.comm.net.helper.TokenManager
import com.rendania.upup.comm.net.helper.responseCodeExceptionHandler
import com.rendania.upup.comm.utils.DeviceIdHelper
import com.rendania.upup.comm.utils.NetApiUtil
import com.rendania.upup.comm.utils.RSAUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LoginRepository @Inject constructor(private val mApiService: LoginApiService) :
    BaseRepository() {

    /**
     * Every method below calls this field-injected instance, not the constructor parameter
     * mApiService.
     */
    @Inject
    lateinit var mApi: LoginApiService

    //请求注册
    suspend fun requestRegister(
        email: String,
        password: String,
        code: String,
        inviteCode: String? = null,
        activityId: Int = 1
    ): Flow<UserBean> =
        request {
            logD("$email,$code", "requestRegister")
            // The password goes into the body as given here, whereas requestEmailLogin
            // RSA-encrypts it first; inviteCode may be null and activityId defaults to 1.
            val response = mApi.register(
                NetApiUtil.createJsonRequestBody(
                    "email" to email,
                    "password" to password,
                    "code" to code,
                    "inviteCode" to inviteCode,
                    "activityId" to activityId,
                    "deviceUni" to DeviceIdHelper.getAndroidId()
                )
            )
            logD("requestRegister body = ${response.body()}")
            // If the HTTP body is null, the let block is skipped and nothing is emitted into the
            // Flow.
            response.body()?.let {
                responseCodeExceptionHandler(it) {

                    // Passes the new user id, as a string, to SensorsDataAPI login before the
                    // tokens are stored.
                    SensorsDataAPI.sharedInstance().login(it.data.id.toString())

                    // orEmpty stores an empty string when a header is absent, overwriting any
                    // earlier token.
                    TokenManager.accessToken = response.headers()["Authorization"].orEmpty()
                    TokenManager.refreshToken = response.headers()["RefreshToken"].orEmpty()
                    logD(it.data.toString(), "注册结果")
                    emit(it.data)
                }
            }

        }

    //请求邮箱登录
    suspend fun requestEmailLogin(
        email: String,
        password: String
    ): Flow<UserBean> =
        request {
            // Only the password is encrypted; the email and device id are sent in plain form.
            val encrypt = RSAUtil.encrypt(password) //params rsa encrypt

            val response = mApi.loginByEmail(
                NetApiUtil.createJsonRequestBody(
                    "email" to email,
                    "password" to encrypt,
                    "deviceUni" to DeviceIdHelper.getAndroidId()
                )
            )

            logD("requestEmailLogin body = ${response.body()}")

            response.body()?.let {
                responseCodeExceptionHandler(it) {
                    // Tokens are replaced only when success is true, but data is emitted whenever
                    // the handler runs the block.
                    if (it.success) {
                        TokenManager.accessToken = response.headers()["Authorization"].orEmpty()
                        TokenManager.refreshToken = response.headers()["RefreshToken"].orEmpty()
                    }
                    emit(it.data)
                }
            }
        }

    //发送邮箱验证码
    suspend fun requestGetVerifyCode(
        email: String, optType: String, code: String
    ): Flow<Boolean> =
        request {
            val response = mApi.getVerifyCode(email, optType, code)

            // Here the handler receives the parsed response object directly, with no HTTP wrapper
            // or header access, so no tokens are touched.
            responseCodeExceptionHandler(response) {
                logD("${response.data}", "验证码获取结果")
                emit(true)
            }
        }

    //检查账号是否存在
    suspend fun requestIsEmailExist(email: String): Flow<Boolean> =
        request {
            val response = mApi.isEmailExist(email)

            // This overload takes success, code and desc separately; the emitted Boolean is the
            // server's answer on whether the email exists.
            responseCodeExceptionHandler(response.success, response.code, response.desc) {
                logD("${response.data}", "用户是否存在")
                emit(response.data)
            }
        }

    //修改用户昵称
    suspend fun requestUpdateNickname(id: String, nickname: String): Flow<UserBean> =
        request {
            val requestBody = NetApiUtil.createJsonRequestBody(
                "id" to id,
                "nickname" to nickname
            )
            val response = mApi.updateNickname(requestBody)
            responseCodeExceptionHandler(response) {
                logD(response.data.toString(), "更新用户昵称结果")
                emit(response.data)
            }
        }

    //修改用户忘记 重置密码, 如果获取token
    suspend fun forgetAndReset(
        email: String,
        password: String,
        code: String
    ): Flow<UserBean> =
        request {
            // Same log tags as registration, so reset calls appear under "requestRegister" in
            // logs.
            logD("$email,$code", "requestRegister")
            val response = mApi.forgetAndResetPassword(
                NetApiUtil.createJsonRequestBody(
                    "email" to email,
                    "password" to password,
                    "code" to code
                )
            )

            logD("requestRegister body = ${response.body()}")
            response.body()?.let {
                responseCodeExceptionHandler(it) {
                    // Both tokens are refreshed and the user is logged into SensorsDataAPI, so a
                    // successful reset also signs the user in.
                    TokenManager.refreshToken = response.headers()["RefreshToken"].orEmpty()
                    SensorsDataAPI.sharedInstance().login(it.data.id.toString())
                    TokenManager.accessToken = response.headers()["Authorization"].orEmpty()
                    emit(it.data)
                }
            }
        }

    suspend fun saveUserLoginInfo(userLoginDTO: UserLoginDTO) =
        request {
            // No response-code check runs here; whatever data the call returns is emitted, and the
            // return type is inferred from request.
            val data = mApi.saveUserInfo(userLoginDTO).data
            emit(data)
        }

    /**
     * 获取谷歌登陆
     */
    suspend fun requestGoogleLogin(authToken: String): Flow<UserBean> =
        request {
            val response = mApi.loginByGoogle(NetApiUtil.createJsonRequestBody("authCode" to authToken,"deviceUni" to DeviceIdHelper.getAndroidId()))
            // A null body or success false emits nothing and throws nothing here, so the Flow ends
            // without a value.
            if (response.body()?.success == true) {
                //如果请求成功 刷新header token
                TokenManager.accessToken = response.headers()["Authorization"].orEmpty()
                TokenManager.refreshToken = response.headers()["RefreshToken"].orEmpty()
                // Tokens are already stored before this check; the repeated body() calls read the
                // same response, and the preceding test means none of them is null here.
                responseCodeExceptionHandler(response.body()!!.success, response.body()!!.code, response.body()!!.desc) {
                    logD(response.body()!!.data.toString(), "Google登录成功")
                    emit(response.body()!!.data)
                }
            }

        }

    /**
     * 获取微信登录
     */
    suspend fun requestWechatLogin(authToken: String): Flow<UserBean> =
        request {
            val response = mApi.loginByWechat(NetApiUtil.createJsonRequestBody("authCode" to authToken,"deviceUni" to DeviceIdHelper.getAndroidId()))
            logD("requestWechatLogin body = ${response.body()}")
            val wechatResp = response.body()

            // Unlike Google login, a null body throws ResponseException with
            // ResponseCodeEnum.ERROR through the elvis branch, while a present body emits data
            // even when the token update is skipped.
            wechatResp?.let {
                responseCodeExceptionHandler(it.success, it.code, it.desc) {
                    if (it.success) {
                        TokenManager.accessToken = response.headers()["Authorization"].orEmpty()
                        TokenManager.refreshToken = response.headers()["RefreshToken"].orEmpty()
                        logD(it.data.toString(), "Wechat登录成功")
                    }
                    emit(it.data)
                }
            }
                ?: throw ResponseException(ResponseCodeEnum.ERROR, "wechat login error...")

        }
}
