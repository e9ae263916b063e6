package co.rendania.module_translate.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.view.IRotationWatcher
import co.rendania.module_translate.util.WindowUtils
import com.rendania.upup.base.utils.logD

/**
 * Runs while the float window is open and watches the screen's rotation (the system's window
 * manager tells it), so the float window's turns are logged with its session.
 */
class AccessService : Service() {

    private val rotationWatcher = object : IRotationWatcher.Stub() {
        override fun onRotationChanged(rotation: Int) {
            logD("float window rotation = $rotation", TAG)
        }
    }

    override fun onCreate() {
        super.onCreate()
        logD("watchRotation = ${WindowUtils.watchRotation(rotationWatcher)}", TAG)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val TAG = "AccessService"
    }
}
