/*
 * Hands out the activity's default ViewModel factory, read fresh on each invoke rather than
 * captured at construction.
 */
package co.rendania.module_translate.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
