/*
 * Shows the Flutter page at the "discover" route and reacts to "eventToNative" messages from
 * Flutter. The listener walks the message's argument map and hands each value to dealFlutterEvent.
 * That method opens the transaction-record screen for "aiSummary" and only logs anything else. The
 * listener is registered in onCreate, removed in onDestroyView, and registered again in
 * onViewCreated when the view is rebuilt.
 */
package com.rendania.module_home.ui.flutter

import android.os.Bundle
import android.view.View

import com.idlefish.flutterboost.EventListener
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.rendania.upup.base.utils.logD
import com.therouter.TheRouter

class HomeDiscoveryFlutterFragment : FlutterBoostFragment() {

    /**
     * Non-null while the listener is registered; cleared on removal so onViewCreated knows whether
     * to register again.
     */
    private var remover: ListenerRemover? = null

    override fun getInitialRoute(): String {
        return "discover"
    }

    private val listener: EventListener by lazy {
        EventListener { name, arguments ->
            logD("Flutter EventListener: $name, $arguments", "HomeDiscoveryFlutterFragment")
            if (name == "eventToNative") {
                val events: Map<*, *> = arguments
                events.entries.forEach { entry ->
                    val key = entry.key as String?
                    val value = entry.value
                    logD("Flutter Common event: $key, $value", "HomeDiscoveryFlutterFragment")
                    // Dispatch uses each entry's value, not its key, so {"type": "aiSummary"}
                    // navigates whatever the key is.
                    dealFlutterEvent(value!!, events)
                }
            }
        }
    }

    private fun dealFlutterEvent(event: Any, arguments: Any) {
        if (event == "aiSummary") {
            TheRouter.build("/module_mine/MineTransRecordActivity").navigation()
        } else {
            logD("Flutter Common event: $event, $arguments", "HomeDiscoveryFlutterFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        remover = FlutterBoost.instance().addEventListener("eventToNative", listener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips the registration onCreate just made; a view rebuilt after onDestroyView registers
        // afresh.
        if (remover == null) {
            remover = FlutterBoost.instance().addEventListener("eventToNative", listener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val remover = this.remover
        if (remover != null) {
            // The remover drops the registered listener from the key's listener list
            remover.remove()
            this.remover = null
        }
    }
}
