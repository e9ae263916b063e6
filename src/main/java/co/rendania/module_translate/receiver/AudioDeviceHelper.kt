/*
 * Registers two broadcast receivers on the given context as soon as it is constructed. Bluetooth
 * ACL connect and disconnect broadcasts reach the callback set through
 * setBluetoothConnectionAction as true and false; wired headset plug broadcasts are handed to
 * ConnectionStateLogger. unregisterReceivers removes both registrations and pairs with the init
 * block, so the owner calls it once when done.
 */
package co.rendania.module_translate.receiver

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

/**
 * Tells the translate page when a Bluetooth device connects or disconnects (ACL), and logs wired
 * headset plugs. [unregisterReceivers] ends both.
 */
class AudioDeviceHelper(private val context: Context) {

    /**
     * Null until set; ACL events that arrive before then are dropped by the safe call.
     */
    private var bluetoothConnectionAction: ((Boolean) -> Unit)? = null

    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothDevice.ACTION_ACL_CONNECTED -> bluetoothConnectionAction?.invoke(true)
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> bluetoothConnectionAction?.invoke(false)
            }
        }
    }

    private val headsetReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The headset plug broadcast's "state" extra is 1 when plugged in; a missing extra
            // defaults to 0 and reads as unplugged.
            co.rendania.module_translate.ui.activity.ConnectionStateLogger(intent.getIntExtra("state", 0) == 1)
        }
    }

    init {
        context.registerReceiver(bluetoothReceiver, IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        })
        context.registerReceiver(headsetReceiver, IntentFilter(AudioManager.ACTION_HEADSET_PLUG))
    }

    fun setBluetoothConnectionAction(action: (Boolean) -> Unit) {
        bluetoothConnectionAction = action
    }

    /**
     * Unregistering a receiver that is no longer registered makes unregisterReceiver throw
     * IllegalArgumentException, so this runs once per instance.
     */
    fun unregisterReceivers() {
        context.unregisterReceiver(bluetoothReceiver)
        context.unregisterReceiver(headsetReceiver)
    }
}
