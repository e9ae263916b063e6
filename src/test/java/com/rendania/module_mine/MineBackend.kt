package com.rendania.module_mine

import co.rendania.backendstub.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.rendania.module_login.tool.UserManager
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.constant.SpKey
import com.rendania.upup.comm.model.UserBean
import com.rendania.upup.comm.net.helper.TokenManager
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.robolectric.shadows.ShadowLooper

/**
 * The backend stand-in in-process for the mine tests: the app is pointed at it, and a user
 * registered there is logged in the way the login screen leaves it (user and both tokens stored).
 */
class MineBackend(options: Map<String, String> = emptyMap()) : AutoCloseable {
    private val printed = ByteArrayOutputStream()
    val server = BackendServer(options, PrintStream(printed, true))
    private val client = HttpClient.newHttpClient()
    lateinit var token: String
    private var refreshToken = ""
    lateinit var user: UserBean

    init {
        SpUtils.putString(SpKey.BASE_URL, server.url())
        SpUtils.putString(SpKey.BASE_NEW_URL, server.url())
    }

    /** Calls the server as the logged-in user (or anonymously before), returning the answer. */
    fun call(method: String, path: String, json: String? = null): JsonObject {
        val b = HttpRequest.newBuilder(URI.create(server.url() + path))
            .method(method, json?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody())
            .header("Content-Type", "application/json")
        if (::token.isInitialized) b.header("Authorization", token)
        val response = client.send(b.build(), HttpResponse.BodyHandlers.ofString())
        response.headers().firstValue("Authorization").ifPresent { token = it }
        response.headers().firstValue("RefreshToken").ifPresent { refreshToken = it }
        return JsonParser.parseString(response.body()).asJsonObject
    }

    /** Registers [email] with the code the server printed and logs the app in as that user. */
    fun logIn(email: String = "mine@example.com"): UserBean {
        call("GET", "lvtrans/user/auth/getVerifyCodeByEmail?optType=Register&lang=en-US&email=$email")
        val code = Regex(Regex.escape(email) + " \\(Register\\): (\\d{6})").find(printed.toString())!!.groupValues[1]
        val answer = call("POST", "lvtrans/user/userInfo/register",
            """{"email":"$email","password":"secret1","code":"$code","activityId":1}""")
        user = Gson().fromJson(answer.getAsJsonObject("data"), UserBean::class.java)
        UserManager.saveUser(user)
        TokenManager.accessToken = token
        TokenManager.refreshToken = refreshToken
        return user
    }

    override fun close() {
        server.close()
    }

    companion object {
        /** Runs the main looper until [done] holds (the app's requests go over HTTP on other threads). */
        fun waitUntil(done: () -> Boolean) {
            repeat(200) {
                ShadowLooper.idleMainLooper()
                if (done()) return
                Thread.sleep(25)
            }
            throw AssertionError("timed out")
        }
    }
}
