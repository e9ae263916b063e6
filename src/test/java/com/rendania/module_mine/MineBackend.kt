package com.rendania.module_mine

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import co.rendania.backendstub.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.rendania.module_login.tool.UserManager
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.constant.SpKey
import com.rendania.upup.comm.model.UserBean
import com.rendania.upup.comm.net.helper.TokenManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The backend stand-in in-process, with the app pointed at it and a user registered and logged in
 * the way the login screen stores one: its tokens and its user bean.
 */
class MineBackend(options: Map<String, String>) : AutoCloseable {
    private val printed = ByteArrayOutputStream()
    val server = BackendServer(options, PrintStream(printed, true))
    var userId = 0L
        private set

    init {
        SpUtils.putString(SpKey.BASE_URL, server.url())
        SpUtils.putString(SpKey.BASE_NEW_URL, server.url())
    }

    /** Registers [email] with the verify code the server printed and stores the login. */
    fun logIn(email: String = "buyer@example.com"): MineBackend {
        call("GET", "lvtrans/user/auth/getVerifyCodeByEmail?email=${URLEncoder.encode(email, "UTF-8")}&optType=Register")
        val code = Regex("verify code for ${Regex.escape(email)} \\(Register\\): (\\d+)").find(printed.toString())!!.groupValues[1]
        val (body, token) = call("POST", "lvtrans/user/userInfo/register", """{"email":"$email","password":"pw","code":"$code"}""")
        TokenManager.accessToken = token!!
        val user = Gson().fromJson(body.getAsJsonObject("data"), UserBean::class.java)
        UserManager.saveUser(user)
        userId = user.id
        return this
    }

    /** One request to the server as the logged-in user: the answer and its Authorization header. */
    fun call(method: String, path: String, json: String? = null): Pair<JsonObject, String?> {
        val connection = URL(server.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (TokenManager.accessToken.isNotEmpty()) connection.setRequestProperty("Authorization", TokenManager.accessToken)
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        val text = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
        return Gson().fromJson(text, JsonObject::class.java) to connection.getHeaderField("Authorization")
    }

    /** The user's fish coins, as the server holds them. */
    fun coins(): Float = call("GET", "lvtrans/deposit/walletInfo/getByUserId?userId=$userId").first
        .getAsJsonObject("data").get("remaining").asFloat

    override fun close() {
        server.close()
    }

    companion object {
        /** Runs the main looper until [done] holds (the app's requests answer on other threads). */
        fun waitFor(done: () -> Boolean) {
            repeat(200) {
                ShadowLooper.idleMainLooper()
                if (done()) return
                Thread.sleep(25)
            }
            throw AssertionError("timed out")
        }

        /** The next activity the app started (TheRouter hands a navigation to the main thread). */
        fun nextStarted() = run {
            val app = ApplicationProvider.getApplicationContext<Application>()
            var intent: android.content.Intent? = null
            waitFor { intent = shadowOf(app).nextStartedActivity; intent != null }
            intent!!
        }
    }
}
