package com.rendania.upup.comm.flutter_boost

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.idlefish.flutterboost.FlutterBoost
import com.rendania.upup.base.utils.SpUtils
import com.rendania.upup.comm.constant.SpKey
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class FlutterServiceTest {

    /** What native answers when the Flutter side calls [method] on the app's method channel. */
    private fun callFromFlutter(method: String, arguments: Any? = null): Any? {
        var answer: Any? = "no answer"
        FlutterBoost.instance().engine.dartExecutor.callFromDart("lt.com/method.service", method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) {
                answer = result
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                answer = errorCode
            }

            override fun notImplemented() {
                answer = "not implemented"
            }
        })
        return answer
    }

    /** The channel the app opens at start answers Flutter; the device id stays hidden until the privacy policy is agreed. */
    @Test
    fun methodChannelWithholdsDeviceIdUntilConsent() {
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            Settings.Secure.ANDROID_ID, "a1b2c3")
        assertEquals("google", callFromFlutter("getAndroidChannel"))
        assertEquals("", callFromFlutter("getAndroidDeviceId"))

        SpUtils.put(SpKey.ALREADY_READ_PRIVACY, true)
        assertEquals("a1b2c3", callFromFlutter("getAndroidDeviceId"))
    }

    /** Flutter's benefit calls get an answer: nothing cached yet, a refresh with its data, and one without. */
    @Test
    fun benefitCallsAreAnswered() {
        assertEquals("", callFromFlutter("getUserBenefit"))
        assertEquals(true, callFromFlutter("refreshUserBenefit", mapOf("benefit_type" to "vip", "benefit_status" to 1)))
        assertEquals(false, callFromFlutter("refreshUserBenefit", "vip"))
    }
}
