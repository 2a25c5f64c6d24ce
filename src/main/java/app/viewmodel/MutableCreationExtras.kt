package app.viewmodel

/**
 * [MutableCreationExtras] is a modifiable implementation of [CreationExtras].
 *
 * Initializing from another extras will result in copying it.
 */
class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.EmptyExtras) :
    CreationExtras() {
    init {
        // Entries are copied into this instance's own map, so later sets here leave the source
        // extras unchanged.
        values.putAll(initialExtras.values)
    }


    override fun <T> get(key: Key<T>): T? {
        // Unchecked cast: set ties each value to its key's type, and a mismatch would surface only
        // at the caller.
        @Suppress("UNCHECKED_CAST")
        return values[key] as T?
    }

    /**
     * Sets a [key] to [value].
     * Note: it overrides the previous value, otherwise gets added to the map.
     */
    operator fun <T> set(key: Key<T>, value: T) {
        values[key] = value
    }
}
