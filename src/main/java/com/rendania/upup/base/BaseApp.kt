/*
 * Application base class that keeps static handles to itself and its base context, owns an
 * app-wide coroutine scope and drives module startup through LoadModuleProxy. attachBaseContext
 * stores the handles and notifies the proxy. onCreate then runs foreground initialisers and
 * schedules background ones before calling the proxy's onCreate. onTerminate notifies the proxy
 * and cancels the scope.
 */
package com.rendania.upup.base

import android.annotation.SuppressLint
import android.content.Context
import androidx.multidex.MultiDexApplication
import com.therouter.TheRouter
import com.rendania.upup.base.app.ActivityLifecycleCallbacksImpl
import com.rendania.upup.base.app.ActivityStackManager
import com.rendania.upup.base.app.LoadModuleProxy
import com.rendania.upup.base.utils.ChannelHelper
import com.rendania.upup.base.utils.logD
import java.util.Objects
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class BaseApp : MultiDexApplication() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var context: Context

        @SuppressLint("StaticFieldLeak")
        private lateinit var application: BaseApp

        /**
         * Created on first access under a lock. SupervisorJob stops one failing child from
         * cancelling its siblings, and the handler only prints the stack trace of an uncaught
         * exception.
         */
        val mCoroutineScope: CoroutineScope by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CoroutineScope(
                Dispatchers.Default + SupervisorJob() + CoroutineName("BaseApplicationJob") +
                        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                    CoroutineExceptionHandler {
                        override fun handleException(context: CoroutineContext, exception: Throwable) {
                            val message = exception.message

                            exception.printStackTrace()

                        }
                    }
            )
        }

        @JvmStatic
        fun context() = context

        @JvmStatic
        fun application() = application
    }

    private val mLoadModuleProxy: LoadModuleProxy by lazy(LazyThreadSafetyMode.NONE) {
        LoadModuleProxy()
    }

    /**
     * The initial "google" goes straight into the backing field, so ChannelHelper.init runs only
     * on later assignments, once per assignment.
     */
    open var currentChannel: String = "google"
        set(value) {
            field = value
            ChannelHelper.init(this.currentChannel)
        }

    private fun initCrashHandler() {
        // Replaces the default handler for every thread: it finishes all tracked activities, then
        // kills the process and exits with status 1.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            ActivityStackManager.finishAllActivity()

            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(1)
        }
    }

    /**
     * 初始化三方组件，分前台和后台
     */
    private fun initDepends() {
        // Background initialisers start after a 600 ms delay on Dispatchers.Default and overlap
        // the foreground loop below.
        mCoroutineScope.launch((Dispatchers.Default)) {
            delay(600)
            mLoadModuleProxy.initByBackstage()
        }
        val startTime = System.currentTimeMillis()
        // Foreground initialisers run one after another on the calling thread, so their combined
        // cost adds to startup time.
        mLoadModuleProxy.initByFrontDesk().forEach {
            val initStartTime = System.currentTimeMillis()
            val name = it.invoke()
            val initEndTime = System.currentTimeMillis()
            Objects.toString(name)
        }
       // The logged time covers only the foreground loop, not the launched background work.
       logD("初始化完成 initApplication ${System.currentTimeMillis() - startTime} ms")
    }

    override fun attachBaseContext(base: Context) {
        TheRouter.isDebug = false
        super.attachBaseContext(base)
        // From here on, context() and application() work; reading them earlier throws
        // UninitializedPropertyAccessException.
        context = base
        application = this

        mLoadModuleProxy.onAttachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()

        registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksImpl())
        initDepends()

        mLoadModuleProxy.onCreate(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        mLoadModuleProxy.onTerminate(this)
        mCoroutineScope.cancel()
    }

}
