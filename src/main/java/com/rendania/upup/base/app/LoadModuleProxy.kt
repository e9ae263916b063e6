package com.rendania.upup.base.app

import android.app.Application
import android.content.Context
import java.util.ServiceLoader

/**
 * Loads every [ApplicationLifecycle] registered as a service (META-INF/services, written by
 * AutoService) and passes each call on to all of them, in load order.
 */
class LoadModuleProxy : ApplicationLifecycle {

    private val lifecycles: List<ApplicationLifecycle> =
        ServiceLoader.load(ApplicationLifecycle::class.java, ApplicationLifecycle::class.java.classLoader).toList()

    override fun onAttachBaseContext(context: Context) {
        lifecycles.forEach { it.onAttachBaseContext(context) }
    }

    override fun onCreate(application: Application) {
        lifecycles.forEach { it.onCreate(application) }
    }

    override fun onTerminate(application: Application) {
        lifecycles.forEach { it.onTerminate(application) }
    }

    override fun initByFrontDesk(): List<() -> String> = lifecycles.flatMap { it.initByFrontDesk() }

    override fun initByBackstage() {
        lifecycles.forEach { it.initByBackstage() }
    }
}
