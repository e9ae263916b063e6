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
        assertEquals(listOf("attach", "front desk", "create BaseApp"), RecordingLifecycle.calls.take(3))
    }
}
