package com.rendania.upup.base.app

import android.app.Application
import android.content.Context

/**
 * One module's part in the application's start. Each module registers its implementation with
 * @AutoService(ApplicationLifecycle::class); [LoadModuleProxy] finds them all.
 */
interface ApplicationLifecycle {

    fun onAttachBaseContext(context: Context)

    fun onCreate(application: Application)

    fun onTerminate(application: Application)

    /** Init tasks run at once on the main thread; each returns a name for the log. */
    fun initByFrontDesk(): List<() -> String>

    /** Init work run later on a background thread. */
    fun initByBackstage()
}
