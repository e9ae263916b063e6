/*
 * Records each module lifecycle callback it gets as a string in a shared list, so a test can read
 * which callbacks ran and in which order.
 */
package com.rendania.upup.base.app

import android.app.Application
import android.content.Context

/** A module lifecycle registered for the tests (src/test/resources/META-INF/services). */
class RecordingLifecycle : ApplicationLifecycle {
    companion object {
        /**
         * Never cleared, so it keeps calls from every application the test process starts.
         */
        val calls = mutableListOf<String>()
    }

    override fun onAttachBaseContext(context: Context) {
        calls.add("attach")
    }

    override fun onCreate(application: Application) {
        calls.add("create ${application.javaClass.simpleName}")
    }

    override fun onTerminate(application: Application) {
        calls.add("terminate")
    }

    override fun initByFrontDesk(): List<() -> String> = listOf({ calls.add("front desk"); "RecordingLifecycle" })

    override fun initByBackstage() {
        calls.add("backstage")
    }
}
