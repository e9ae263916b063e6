package com.rendania.upup.base.app

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.upup.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = BaseApp::class)
class LoadModuleProxyTest {

    /** BaseApp's start reaches every registered module lifecycle through LoadModuleProxy. */
    @Test
    fun applicationStartReachesRegisteredLifecycle() {
        // The calls of this test's application are the last ones (earlier tests' apps may have added theirs).
        val calls = RecordingLifecycle.calls.toList()
        val created = calls.lastIndexOf("create BaseApp")
        assertEquals(listOf("attach", "front desk", "create BaseApp"), calls.subList(maxOf(created - 2, 0), created + 1))
    }
}
