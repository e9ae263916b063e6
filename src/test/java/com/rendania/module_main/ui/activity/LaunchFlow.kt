package com.rendania.module_main.ui.activity

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.rendania.module_login.tool.UserManager
import com.rendania.upup.comm.model.UserBean
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** What the start tests share: the next screen started, and a logged-in user. */
object LaunchFlow {

    /**
     * The next activity the app started. TheRouter loads its route maps on a worker thread and
     * holds a navigation until they are in, then hands it to the main thread: wait for that.
     */
    fun nextStartedActivity(): Intent? {
        val app = ApplicationProvider.getApplicationContext<Application>()
        repeat(100) {
            ShadowLooper.idleMainLooper()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** Stores a user the way the login screen does after the server accepted the login. */
    fun logIn() {
        UserManager.saveUser(
            UserBean(null, null, null, null, "user@example.com", null, null, 42L, false, "user", null, null,
                0, 0, null, null, null, null, null, null, null)
        )
    }
}
