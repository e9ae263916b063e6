package com.rendania.module_home.ui.flutter

import android.os.Bundle

import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.rendania.upup.base.utils.logD

import i7.a_2
import i7.b
import i7.j_2

import java.util.LinkedList

import k2.i_2

class HomeDiscoveryFlutterFragment : FlutterBoostFragment() {

    private var remover: j_2? = null

    override fun getInitialRoute(): String {
        return "discover"
    }

    /**
     * Lazy, so the same instance is registered in onCreate and later removed from the list in
     * onDestroyView.
     */
    private val listener: a_2 by lazy {
        a_2 { name, arguments ->
            logD("Flutter EventListener: $name, $arguments", "HomeDiscoveryFlutterFragment")
            if (name == "eventToNative") {
                val events: Map<*, *> = arguments
                events.entries.forEach { entry ->
                    val key = entry.key as String?
                    val value = entry.value
                    logD("Flutter Common event: $key, $value", "HomeDiscoveryFlutterFragment")
                    // Each entry's value, not its key, is taken as the event name; a null value
                    // throws here.
                    dealFlutterEvent(value!!, events)
                }
            }
        }
    }

    private fun dealFlutterEvent(event: Any, arguments: Any) {
        // Only "aiSummary" navigates to MineTransRecordActivity; any other event is just logged.
        if (event == "aiSummary") {
            x.a_2.w().k("/module_mine/MineTransRecordActivity").navigation()
        } else {
            logD("Flutter Common event: $event, $arguments", "HomeDiscoveryFlutterFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        remover = b.b_2.a.a("eventToNative", listener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Local copy lets the null check smart-cast the mutable property.
        val remover = this.remover
        if (remover != null) {
            // The remover keeps the listener list and the registered listener; drop the listener from the list
            val listenerRemover = remover as i_2
            (listenerRemover.a as LinkedList<Any?>).remove(listenerRemover.b as a_2)
        }
    }
}
