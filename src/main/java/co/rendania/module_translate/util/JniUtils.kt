/*
 * Loads the native library on first use of the object, sends picture-in-picture status down to it,
 * and relays the two string lists that native code hands to onDataReceived.
 */
package co.rendania.module_translate.util

object JniUtils {
    private var onMessageReceivedListener: ((ArrayList<String>,ArrayList<String>) -> Unit)? = null
    private external fun setPiPStatusNative(isActive: Boolean)

    @JvmStatic
    fun onDataReceived(origins: ArrayList<String>, translates: ArrayList<String>) {
        // With no listener set, the lists are dropped.
        onMessageReceivedListener?.invoke(origins,translates)
    }
    init {
        System.loadLibrary("native-lib")
    }
    fun setOnMessageReceivedListener(listener: ((ArrayList<String>, ArrayList<String>) -> Unit)?) {
        onMessageReceivedListener = listener
    }
    fun updatePiPStatus(isActive: Boolean) {
        setPiPStatusNative(isActive)
    }
}
