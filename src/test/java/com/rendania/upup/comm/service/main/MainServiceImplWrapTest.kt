package com.rendania.upup.comm.service.main

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.rendania.module_main.MainServiceImpl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainServiceImplWrapTest {

    /** The main module's service provider is among the router's providers, so the wrapper finds it. */
    @Test
    fun wrapperFindsMainServiceProvider() {
        assertTrue(MainServiceImplWrap.service is MainServiceImpl)
    }
}
