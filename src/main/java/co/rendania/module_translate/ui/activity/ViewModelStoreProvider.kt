/*
 * Exposes the activity's ViewModelStore, reading the property on each invoke rather than caching
 * it.
 */
package co.rendania.module_translate.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
