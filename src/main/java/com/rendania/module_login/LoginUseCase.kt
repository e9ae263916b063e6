package com.rendania.module_login

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.rendania.module_login.ui.bean.UserLoginDTO
import com.rendania.module_login.ui.repo.LoginRepository
import com.rendania.upup.base.utils.logD
import com.rendania.upup.base.utils.logE
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.catch

/**
 * What follows every login, register and password reset: the login info report to the server.
 */
class LoginUseCase @Inject constructor(private val loginRepo: LoginRepository) {

    /** Reports app version, system and language of [userId]'s login; a failure is only logged. */
    suspend fun saveUserLoginInfo(userId: Long) {
        val dto = UserLoginDTO(
            appVersion = AppUtils.getAppVersionName() ?: "",
            deiceSystemVersion = Build.VERSION.RELEASE,
            deviceSystemName = "Android",
            language = Locale.getDefault().toString(),
            userId = userId
        )
        loginRepo.saveUserLoginInfo(dto)
            .catch { logE(it.message ?: "", "saveUserLoginInfo") }
            .collect { logD("saveUserLoginInfo success") }
    }
}
