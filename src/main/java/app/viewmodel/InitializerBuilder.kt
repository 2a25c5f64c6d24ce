package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * This Builder is used to construct [ViewModelProvider.Factory] that knows how to instantiate
 * view models based on parameterized constructors
 */
class InitializerBuilder {
    /**
     * Insertion order matters, because the factory returns the result of the last matching entry.
     */
    private val initializers = mutableListOf<InitializerEntry<*>>()

    /**
     * Adding the same class twice keeps both entries. Both run on create, and the later one's
     * model is returned.
     */
    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: CreationExtras.() -> T,
    ) {
        initializers.add(
            InitializerEntry(
                clazz = clazz.java,
                initializer = initializer,
            ),
        )
    }

    /**
     * Creates [ViewModelProvider.Factory] that knows how to create [ViewModel]
     */
    fun build(): ViewModelProvider.Factory = InitializerViewModelFactory(*initializers.toTypedArray())
}
