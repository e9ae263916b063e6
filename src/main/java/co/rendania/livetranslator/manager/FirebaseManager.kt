package co.rendania.livetranslator.manager

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rendania.upup.base.utils.ChannelHelper

/** Firebase for the whole app, started once from App.onCreate. */
object FirebaseManager {

    /** Starts Firebase and tags crash reports with the channel App set just before. */
    fun initFirebase(application: Application) {
        FirebaseApp.initializeApp(application)
        FirebaseCrashlytics.getInstance().setCustomKey("channel", ChannelHelper.channel)
    }
}
