/*
 * Application entry point with Hilt; onCreate runs base setup, sets currentChannel, then
 * initializes Firebase through FirebaseManager.
 */
package co.rendania.livetranslator

import co.rendania.livetranslator.manager.FirebaseManager
import com.rendania.upup.base.BaseApp

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App: Hilt_App() {
    override fun onCreate() {
        super.onCreate()
        currentChannel = "google"
        FirebaseManager.initFirebase(this)
    }
}
