package app.random

import java.util.Random

/**
 * Random source that takes its [Random] instance from [implStorage] and uses it for
 * generating random values.
 */
class StorageRandomSource : RandomSource() {

    /**
     * Read on every access of random and never cached here.
     */
    private val implStorage = RandomStore()

    /**
     * [Random] instance currently held by [implStorage].
     */
    override val random: Random
        get() = implStorage.get()
}
