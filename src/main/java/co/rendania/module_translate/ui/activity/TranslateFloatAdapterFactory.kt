/*
 * Stateless factory returning a new TranslateFloatAdapter on each invoke; no instance is cached or
 * shared.
 */
package co.rendania.module_translate.ui.activity

import co.rendania.module_translate.ui.adapter.TranslateFloatAdapter

private object TranslateFloatAdapterFactory : Function0<TranslateFloatAdapter> {
    override fun invoke() = TranslateFloatAdapter()
}
