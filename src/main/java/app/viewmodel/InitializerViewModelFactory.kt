/*
 * Builds ViewModels by finding the requested class among the registered InitializerEntry values
 * and running that entry's initializer with the given CreationExtras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InitializerViewModelFactory(
    vararg private val initializers: InitializerEntry<*>,
) : ViewModelProvider.Factory {

    /**
     * The one-argument form passes EmptyExtras, so any key an initializer reads yields null.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create(modelClass, CreationExtras.EmptyExtras)

    fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var t: T? = null
        // every matching initializer is invoked; the last one wins
        for (entry in initializers) {
            if (entry.clazz == modelClass) {
                @Suppress("UNCHECKED_CAST")
                t = entry.initializer(extras) as? T
            }
        }
        // Matching uses exact Class equality, so asking for a subclass or superclass of a
        // registered type ends up here.
        return t ?: throw IllegalArgumentException(
            "No initializer set for given class " +
                    modelClass.name,
        )
    }
}
