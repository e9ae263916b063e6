package com.rendania.upup.base.listener.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Tells [onChange] when the device's network connection comes or goes. Added to a lifecycle it
 * listens only while resumed (AutoRegisterNetListener_LifecycleAdapter calls the three methods).
 */
class AutoRegisterNetListener(context: Context, private var onChange: ((Boolean) -> Unit)?) : LifecycleObserver {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var registered = false
    private var connected = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = report(true)
        override fun onLost(network: Network) = report(connectivityManager.activeNetwork != null)
    }

    /** Only a change from the state seen at [register] time (or the last report) is passed on. */
    private fun report(isConnected: Boolean) {
        if (isConnected == connected) return
        connected = isConnected
        onChange?.invoke(isConnected)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun register() {
        if (registered) return
        connected = connectivityManager.activeNetwork != null
        connectivityManager.registerDefaultNetworkCallback(callback)
        registered = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unregister() {
        if (!registered) return
        connectivityManager.unregisterNetworkCallback(callback)
        registered = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clean() {
        unregister()
        onChange = null
    }
}
