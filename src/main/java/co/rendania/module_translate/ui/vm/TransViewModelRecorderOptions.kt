/*
 * Each call builds a new option map in which recording while speaking is turned off.
 */
package co.rendania.module_translate.ui.vm

internal val recorderOptions: () -> HashMap<String, Any> ={
    HashMap<String, Any>().also {
        it["canRecordWhenSpeaking"] = false
    }
}
