package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * When you need to provide an initializer
 * [clazz] is instance of [Class] for the concrete [ViewModel] class
 * [initializer] is building block to create [ViewModel],
 * contains constructor implementation and parameters
 */
class InitializerEntry<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: CreationExtras.() -> T,
)
