/*
 * Registers itself through AutoService as an ApplicationLifecycle so it can be discovered at
 * runtime. Every hook is empty, so this module adds no startup or teardown work.
 */
package com.rendania.module_main

import android.app.Application
import android.content.Context
import com.google.auto.service.AutoService
import com.rendania.upup.base.app.ApplicationLifecycle

@AutoService(ApplicationLifecycle::class)
class MainApp: ApplicationLifecycle {
    override fun onCreate(application: Application) {
    }

    override fun onAttachBaseContext(context: Context) {
    }

    override fun onTerminate(application: Application) {
    }

    /**
     * Returns an empty list, meaning there are no foreground init tasks.
     */
    override fun initByFrontDesk(): List<() -> String> {
        return mutableListOf()
    }

    override fun initByBackstage() {
    }
}
