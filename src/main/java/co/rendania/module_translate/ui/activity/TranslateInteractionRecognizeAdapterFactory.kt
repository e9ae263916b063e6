/*
 * Singleton factory that produces InteractionRecognizeTextAdapter instances through a plain
 * function type.
 */
package co.rendania.module_translate.ui.activity

import co.rendania.module_translate.ui.adapter.InteractionRecognizeTextAdapter

internal object TranslateInteractionRecognizeAdapterFactory : () -> InteractionRecognizeTextAdapter {

    /**
     * Each call builds a new adapter, and none is cached or reused.
     */
    override fun invoke(): InteractionRecognizeTextAdapter {
        return InteractionRecognizeTextAdapter()
    }
}
