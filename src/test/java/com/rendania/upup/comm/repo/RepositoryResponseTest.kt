/*
 * Each test builds a fresh client from DINetworkModule and appends OneAnswerServer as the last
 * interceptor, so no real network is reached. It wraps the Retrofit service in a repository and
 * collects its Flow with first() inside runBlocking. setUp has to run first: it initialises the
 * utilities and the store, saves a localhost base URL, and clears tokens so that no test inherits
 * another's Authorization header. Failures are captured with runCatching and checked by exception
 * type and fields.
 */
package com.rendania.upup.comm.repo

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.rendania.module_translate.net.TranslateApiService
import co.rendania.module_translate.ui.repo.TranslateRepository
import com.blankj.utilcode.util.Utils
import com.rendania.upup.base.BaseApp
import com.rendania.upup.base.utils.EventBusKey
import com.rendania.upup.base.utils.EventBusUtils
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.constant.SpKey
import com.rendania.upup.comm.di.DINetworkModule
import com.rendania.upup.comm.net.CommApiService
import com.rendania.upup.comm.net.helper.ReasonException
import com.rendania.upup.comm.net.helper.ResponseCodeEnum
import com.rendania.upup.comm.net.helper.ResponseException
import com.rendania.upup.comm.net.helper.TokenManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit

/**
 * The repositories' requests through the app's own HTTP client (DINetworkModule: token, error and
 * log interceptors) and BaseRepository.request, against a server that answers one JSON body.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = BaseApp::class)
class RepositoryResponseTest {

    /** The far end of the client: records the request and answers [body]. */
    private class OneAnswerServer(private val body: String) : Interceptor {
        /**
         * Holds the last request that reached this end, null until a call goes through; the tests
         * read its path and headers.
         */
        var request: Request? = null
        override fun intercept(chain: Interceptor.Chain): Response {
            request = chain.request()
            // Every call gets HTTP 200 with the same JSON body, so success or failure depends only
            // on the body's fields.
            return Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
    }

    @Before
    fun setUp() {
        // What the app's start sets up: the utilities (the API's build-code default reads them) and the store.
        Utils.init(ApplicationProvider.getApplicationContext<BaseApp>())
        // The store must be open before putString below; the base URL is written into it.
        SpUtils.initMMKV(ApplicationProvider.getApplicationContext())
        SpUtils.putString(SpKey.BASE_URL, "http://localhost/")
        // Tokens live outside the test instance, so they are cleared here and requests start
        // anonymous unless a test sets accessToken.
        TokenManager.clearAllTokens()
    }

    private fun retrofit(server: OneAnswerServer): Retrofit {
        val module = DINetworkModule()
        // An interceptor added through newBuilder runs after the module's own interceptors, so
        // they see and may change the request before OneAnswerServer records it, and they also see
        // its answer.
        val client = module.provideLocalOkHttpClient().newBuilder().addInterceptor(server).build()
        return module.provideLocalRetrofit(client)
    }

    private fun commRepository(server: OneAnswerServer) =
        CommRepository(retrofit(server).create(CommApiService::class.java))

    @Test
    fun successBodyReachesTheCollector() = runBlocking {
        val server = OneAnswerServer(
            """{"success":true,"code":200,"data":{"displaySwitch":true,"homeBanner":[],"officialWebsite":"example.test","upgradeFlag":false}}"""
        )
        // first() takes the single emitted value, here the parsed data object of the config body.
        val config = commRepository(server).requestGetConfig("3.3.5").first()
        assertEquals("example.test", config.officialWebsite)
        assertEquals("/lvtrans/user/config/getConfigs", server.request!!.url.encodedPath)
    }

    @Test
    fun refusedRequestBecomesReasonException() = runBlocking {
        // success false with reasonCode and reason becomes a ReasonException that carries both
        // values unchanged (2013, "Token Expired.").
        val server = OneAnswerServer("""{"success":false,"reasonCode":2013,"reason":"Token Expired.","data":null}""")
        val error = runCatching { commRepository(server).requestGetConfig("3.3.5").first() }.exceptionOrNull()
        assertTrue("got $error", error is ReasonException)
        assertEquals(2013, (error as ReasonException).reasonCode)
        assertEquals("Token Expired.", error.reason)
    }

    /** A refusal whose reason code is the server-error code fails like any other refusal. */
    @Test
    fun refusalWithServerErrorCodeIsNotTakenAsSuccess() = runBlocking {
        // reasonCode 500 is still read as a refusal, not as the server-error case, because success
        // is false.
        val server = OneAnswerServer("""{"success":false,"reasonCode":500,"reason":"Server busy.","data":null}""")
        val error = runCatching { commRepository(server).requestGetConfig("3.3.5").first() }.exceptionOrNull()
        assertTrue("got $error", error is ReasonException)
        assertEquals(500, (error as ReasonException).reasonCode)
    }

    @Test
    fun failingCodeBecomesResponseException() = runBlocking {
        // This body has code and desc instead of reasonCode, and it is expected to become a
        // ResponseException of type ERROR whose msg is taken from desc.
        val server = OneAnswerServer("""{"success":false,"code":500,"desc":"busy","data":null}""")
        val api = retrofit(server).create(TranslateApiService::class.java)
        // mApi is assigned as well as passed to the constructor, and both are set to the same
        // service.
        val repository = TranslateRepository(api).apply { mApi = api }
        val error = runCatching { repository.getIdempotentToken().first() }.exceptionOrNull()
        assertTrue("got $error", error is ResponseException)
        assertEquals(ResponseCodeEnum.ERROR, (error as ResponseException).type)
        assertEquals("busy", error.msg)
    }

    @Test
    fun storedTokenGoesOutAsAuthorization() = runBlocking {
        // Both calls below get the same successful body, so the only difference between them is
        // whether a token is stored.
        val body = """{"success":true,"code":200,"data":{"displaySwitch":true,"homeBanner":[],"officialWebsite":"","upgradeFlag":false}}"""
        val anonymous = OneAnswerServer(body)
        commRepository(anonymous).requestGetConfig("3.3.5").first()
        // With no token stored, no Authorization header is sent at all.
        assertNull(anonymous.request!!.header("Authorization"))

        TokenManager.accessToken = "token-1"
        val signedIn = OneAnswerServer(body)
        commRepository(signedIn).requestGetConfig("3.3.5").first()
        // The stored token is sent as the whole header value, with nothing added before it.
        assertEquals("token-1", signedIn.request!!.header("Authorization"))
    }

    /** Answers that the login expired, one after another, post LOGIN_EXPIRED once for the token. */
    @Test
    fun loginExpiredAnswersPostOnce() = runBlocking {
        TokenManager.accessToken = "token-expired"
        val posted = mutableListOf<String>()
        val subscriber = object { @Subscribe fun onEventKey(key: String) { posted += key } }
        EventBusUtils.register(subscriber)
        // reasonCode 1001 is the login-expired answer, and every call to this repository gets it.
        val repository = commRepository(OneAnswerServer("""{"success":false,"reasonCode":1001,"reason":"Login Expired.","data":null}"""))
        // Three failing calls in a row; runCatching swallows each exception so that only the
        // posted events are checked.
        repeat(3) { runCatching { repository.requestGetConfig("3.3.5").first() } }
        // main-thread subscribers get it through the main looper: run it, or the bus waits on it later
        ShadowLooper.idleMainLooper()
        // The subscriber is unregistered after the looper has run, so the main-thread deliveries
        // reach it first.
        EventBusUtils.unRegister(subscriber)
        // Exactly one LOGIN_EXPIRED is expected for the three answers with the same token.
        assertEquals(listOf(EventBusKey.LOGIN_EXPIRED), posted)
    }
}
