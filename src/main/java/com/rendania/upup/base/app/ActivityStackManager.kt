package com.rendania.upup.base.app

import android.app.Activity
import java.util.Stack

/** The app's open activities, oldest first. */
object ActivityStackManager {

    val activityStack = Stack<Activity>()

    fun addActivityToStack(activity: Activity) {
        activityStack.add(activity)
    }

    fun popActivityToStack(activity: Activity) {
        activityStack.remove(activity)
    }

    /** Finishes every open activity and empties the stack. */
    fun finishAllActivity() {
        activityStack.toList().forEach { if (!it.isFinishing) it.finish() }
        activityStack.clear()
    }
}
