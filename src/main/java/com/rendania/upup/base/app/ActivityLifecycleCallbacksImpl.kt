/*
 * Creation adds an activity to the stack before subscribing it, and destruction unsubscribes it
 * before removing it, so a subscribed activity is always on the stack; the other five callbacks do
 * nothing.
 */
package com.rendania.upup.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.rendania.upup.base.utils.EventBusRegister
import com.rendania.upup.base.utils.EventBusUtils
import com.rendania.upup.base.utils.logD

/**
 * Keeps [ActivityStackManager] up to date, and keeps each activity marked @EventBusRegister on
 * the EventBus from its creation to its destruction.
 */
class ActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStackManager.addActivityToStack(activity)
        // isAnnotationPresent finds an annotation declared on a superclass only if that annotation
        // is marked @Inherited, and register skips a subscriber that is already registered.
        if (activity.javaClass.isAnnotationPresent(EventBusRegister::class.java)) EventBusUtils.register(activity)
        logD("onActivityCreated: ${activity.javaClass.simpleName}")
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * A recreated activity passes through here as the old instance and comes back as a new one in
     * onActivityCreated.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (activity.javaClass.isAnnotationPresent(EventBusRegister::class.java)) EventBusUtils.unRegister(activity)
        ActivityStackManager.popActivityToStack(activity)
        logD("onActivityDestroyed: ${activity.javaClass.simpleName}")
    }
}
