package app.viewmodel

/**
 * Extras of an associated [ViewModel]. Extras is a way of passing
 * auxiliary information to a ViewModel upon its creation.
 */

abstract class CreationExtras {

    interface Key<T>

    /**
     * MutableCreationExtras copies these entries; EmptyExtras never reads them and always answers
     * null.
     */
    val values = mutableMapOf<Key<*>, Any?>()

    abstract operator fun <T> get(key: Key<T>): T?


    object EmptyExtras : CreationExtras() {

        override fun <T> get(key: Key<T>): T? = null
    }
}
