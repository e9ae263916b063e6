/*
 * Builds a new recorder options map on each call, with canRecordWhenSpeaking off.
 */
package co.rendania.module_translate.ui.vm

internal val DefaultRecorderOptions: () -> HashMap<String, Any> = {
    hashMapOf<String, Any>().apply {
        put("canRecordWhenSpeaking", false)
    }
}
