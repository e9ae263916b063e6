/*
 * Uses reflection to clear views that the input method service still holds in private fields, but
 * only those that belong to the given activity's window. Each field is read and reset on its own.
 */
package com.rendania.upup.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.rendania.upup.base.BaseApp

class AndroidBugFixUtils {

    /**
     * 清除 InputMethodManager 中仍指向该 Activity 视图的引用, 避免内存泄漏
     */
    @SuppressLint("PrivateApi")
    fun fixSoftInputLeaks(activity: Activity) {
        val inputMethodManager =
            BaseApp.context().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Each name is looked up separately; a name that is missing on the running platform
        // throws, the catch skips it, and the loop goes on to the next name.
        val leakViews = arrayOf("mLastSrvView", "mCurRootView", "mServedView", "mNextServedView")
        for (leakView in leakViews) {
            try {
                val leakViewField =
                    InputMethodManager::class.java.getDeclaredField(leakView) ?: continue
                if (!leakViewField.isAccessible) {
                    leakViewField.isAccessible = true
                }
                // A null or non-View value is left untouched.
                val obj = leakViewField[inputMethodManager]
                if (obj !is View) continue

                // 如果该字段持有的 View 不属于当前 Activity 直接忽略此次循环
                if (obj.rootView != activity.window.decorView.rootView) continue
                // 否则则手动置空, 杜绝内存泄漏
                leakViewField[inputMethodManager] = null
            } catch (ignored: Throwable) {
            }
        }
    }

}
