package com.rendania.module_login.ui.activity

import co.rendania.backendstub.BackendServer
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.constant.SpKey
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowLooper

/** The backend stand-in in-process, with the app pointed at it; what the login tests share. */
class LoginBackend : AutoCloseable {
    private val printed = ByteArrayOutputStream()
    val server = BackendServer(mapOf(), PrintStream(printed, true))

    init {
        SpUtils.put(SpKey.BASE_URL, server.url())
    }

    /** The last verify code the server "e-mailed" to [email] for [optType]. */
    fun verifyCode(email: String, optType: String): String =
        Regex("verify code for ${Regex.escape(email)} \\($optType\\): (\\d+)").findAll(printed.toString()).lastOrNull()
            ?.groupValues?.get(1) ?: error("no verify code for $email ($optType)")

    /** Registers [email] at the server directly, as another device would have. */
    fun register(email: String, password: String) {
        call(Request.Builder().url(server.url() + "lvtrans/user/auth/getVerifyCodeByEmail?optType=Register&lang=en-US&email=$email"))
        val body = """{"email":"$email","password":"$password","code":"${verifyCode(email, "Register")}"}"""
        call(Request.Builder().url(server.url() + "lvtrans/user/userInfo/register").post(body.toRequestBody("application/json".toMediaType())))
    }

    /** The login-info reports the server got from user [userId]. */
    @Suppress("UNCHECKED_CAST")
    fun loginReports(userId: Long): List<Any> {
        val users = server.backend.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(server.backend) as Map<Long, Any>
        val user = users[userId] ?: return emptyList()
        return user.javaClass.getDeclaredField("reports").apply { isAccessible = true }.get(user) as List<Any>
    }

    private fun call(request: Request.Builder) {
        OkHttpClient().newCall(request.build()).execute().use { check(it.isSuccessful) }
    }

    override fun close() = server.close()

    companion object {
        /** Runs the main looper until [condition] holds (the requests run on other threads). */
        fun waitFor(what: String, condition: () -> Boolean) {
            repeat(400) {
                ShadowLooper.idleMainLooper()
                if (condition()) return
                Thread.sleep(25)
            }
            fail("timed out waiting for $what")
        }
    }
}
