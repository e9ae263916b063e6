/*
 * Wraps the default EventBus: register and unRegister check isRegistered first, so repeating
 * either call does nothing, and postEvent posts to that same bus.
 */
package com.rendania.upup.base.utils

import org.greenrobot.eventbus.EventBus

object EventBusUtils {

    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    fun unRegister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
    }

    fun postEvent(event: Any) {
        EventBus.getDefault().post(event)
    }
}
